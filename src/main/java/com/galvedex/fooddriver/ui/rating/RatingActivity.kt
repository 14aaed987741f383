/*
 * Two requests run through RatingViewModel. onCreate loads the pickup by the id from the Intent.
 * The submit button sends a RatePickupRequest with the same id and the bar's star count. Both
 * result streams share one loading indicator: a loaded pickup fills in the restaurant name, and a
 * successful rating closes the screen.
 */
package com.galvedex.fooddriver.ui.rating

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RatingBar
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.core.ui.base.BaseActivity
import app.di.viewmodel.ViewModelFactory
import com.galvedex.data.models.Status
import com.galvedex.data.models.request.RatePickupRequest
import com.galvedex.fooddriver.R
import com.google.android.material.button.MaterialButton
import javax.inject.Inject

/**
 * Rates a finished pickup: loads it by id to show its restaurant, then sends the chosen stars.
 * Started when a pickup's last order is delivered.
 */
class RatingActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val viewModel: RatingViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(RatingViewModel::class.java)
    }

    /**
     * Without the extra the id is -1, and that value is then used for both the load and the
     * rating.
     */
    private val pickupId: Long by lazy { intent.getLongExtra(EXTRA_PICKUP_ID, -1L) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rating)

        findViewById<MaterialButton>(R.id.btnBack)!!.setOnClickListener { finish() }
        findViewById<MaterialButton>(R.id.btnSubmit)!!.setOnClickListener {
            // The bar's rating is a Float and toInt() truncates it; for example, 3.5 stars are
            // sent as 3.
            val rating = findViewById<RatingBar>(R.id.ratingBar)!!.rating
            viewModel.ratePickup(RatePickupRequest(pickupId, rating.toInt()))
        }

        viewModel.getPickupLiveData().observe(this, Observer { resource ->
            when (resource?.status) {
                Status.LOADING -> showLoading()
                Status.SUCCESS -> {
                    hideLoading()
                    // Only the name is shown, and a missing pickup or restaurant leaves it empty.
                    findViewById<TextView>(R.id.tvRestaurantName)!!.text = resource?.data?.restaurant?.name
                }
                Status.ERROR -> {
                    hideLoading()
                    showError(resource?.error)
                }
                else -> Unit
            }
        })
        viewModel.getRatingLiveData().observe(this, Observer { resource ->
            when (resource?.status) {
                Status.LOADING -> showLoading()
                Status.SUCCESS -> {
                    hideLoading()
                    // The screen closes only on success; after an error it stays open so the rider
                    // can submit again.
                    finish()
                }
                Status.ERROR -> {
                    hideLoading()
                    showError(resource?.error)
                }
                else -> Unit
            }
        })
        // Submit does not wait for this load; only the name display depends on it.
        viewModel.getPickupDetails(pickupId)
    }

    companion object {
        private const val EXTRA_PICKUP_ID = "EXTRA_PICKUP_ID"

        fun start(context: Context, pickupId: Long) {
            context.startActivity(
                Intent(context, RatingActivity::class.java).putExtra(EXTRA_PICKUP_ID, pickupId)
            )
        }
    }
}
