/*
 * Renders one PickupDto carried in the launching Intent, with no network call and no view model.
 * start() puts the pickup under EXTRA_PICKUP, and onCreate reads it back through the lazy pickup
 * property. It then fills the header views and adds one EarningDetailsOrderItem row per order to a
 * GroupAdapter on the RecyclerView.
 */
package com.galvedex.fooddriver.ui.pastpickupdetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.ui.base.BaseActivity
import app.di.viewmodel.ViewModelFactory
import app.ui.common.util.CurrencyFormatter
import com.core.utils.DateFormatters
import com.galvedex.data.models.response.PickupDto
import com.galvedex.fooddriver.R
import com.galvedex.fooddriver.ui.earningdetails.orders.EarningDetailsOrderItem
import com.google.android.material.button.MaterialButton
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import javax.inject.Inject

/**
 * Shows a finished pickup as it was passed in: restaurant, date, total earnings and one row per
 * order with its earnings. Nothing is loaded.
 */
class PastPickupDetailsActivity : BaseActivity() {

    /** Set by PastPickupDetailsInjector like every screen's; this screen asks for no view model. */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Read on first use in onCreate, so a missing extra throws IllegalArgumentException there and
     * callers must launch through start(). PickupDto has to be Parcelable for putExtra and
     * getParcelableExtra to carry it.
     */
    private val pickup: PickupDto by lazy {
        intent.getParcelableExtra<PickupDto>(EXTRA_PICKUP)
            ?: throw IllegalArgumentException("Pickup extra is required")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_past_pickup_details)

        findViewById<MaterialButton>(R.id.btnBack)!!.setOnClickListener { finish() }
        findViewById<TextView>(R.id.tvRestaurantName)!!.text = pickup.restaurant?.name
        findViewById<TextView>(R.id.tvDate)!!.text = DateFormatters.formatPastTripDateTime(pickup.acceptedDateTime)
        // A null total shows as the formatted value of 0.0 rather than as empty text.
        findViewById<TextView>(R.id.tvTotalEarnings)!!.text = CurrencyFormatter.format(pickup.totalEarnings ?: 0.0)

        val adapter = GroupAdapter<GroupieViewHolder>()
        // A null order list gives no rows; for example, three orders give three rows in list
        // order.
        adapter.addAll(pickup.orders.orEmpty().map { EarningDetailsOrderItem(it) })
        findViewById<RecyclerView>(R.id.rvPickupDetails)!!.adapter = adapter
    }

    companion object {
        private const val EXTRA_PICKUP = "EXTRA_PICKUP"

        fun start(context: Context, pickup: PickupDto) {
            context.startActivity(
                Intent(context, PastPickupDetailsActivity::class.java).putExtra(EXTRA_PICKUP, pickup)
            )
        }
    }
}
