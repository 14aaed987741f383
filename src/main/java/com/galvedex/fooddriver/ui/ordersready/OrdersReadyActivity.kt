package com.galvedex.fooddriver.ui.ordersready

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.core.ui.base.BaseActivity
import app.di.viewmodel.ViewModelFactory
import com.galvedex.data.models.Status
import com.galvedex.data.models.response.OrderDto
import com.galvedex.data.models.response.PickupDto
import com.galvedex.fooddriver.R
import com.galvedex.fooddriver.orderdetails.items.NeedHelpItem
import com.galvedex.fooddriver.orders.items.OrderDropOffItem
import com.galvedex.fooddriver.ui.ordersready.deliver.DeliverOrderLabelItem
import com.galvedex.fooddriver.ui.ordersready.deliver.LabelWithCountItem
import com.galvedex.fooddriver.ui.ordersready.deliver.RestaurantItem
import com.galvedex.fooddriver.ui.rating.RatingActivity
import com.google.android.material.button.MaterialButton
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import javax.inject.Inject

/**
 * The pickup at the restaurant, by its id: the restaurant, the orders-ready step with its count,
 * picking the orders, the deliver step with each order (opening OrdersReadyFragment to deliver it),
 * the arrival notice to the current order's customer, and need help. Order status: 1 preparing,
 * 2 ready, 3 picked up (on the way), 4 delivered. When every order is delivered the pickup is done:
 * RESULT_OK is set and the pickup is offered for rating.
 */
class OrdersReadyActivity : BaseActivity(), NeedHelpItem.HelpListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    // Made here with the factory first, so OrdersReadyFragment gets the same instance.
    private val viewModel: OrdersReadyViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(OrdersReadyViewModel::class.java)
    }

    private val pickupId: Long by lazy { intent.getLongExtra(EXTRA_PICKUP_ID, -1L) }
    private val adapter = GroupAdapter<GroupieViewHolder>()

    /** The pickup as last loaded; the view model updates its orders in place. */
    var pickup: PickupDto? = null
        private set

    private val orders: List<OrderDto>
        get() = pickup?.orders.orEmpty()

    // Picked once every order is on the way or delivered.
    private val isPicked: Boolean
        get() = orders.isNotEmpty() && orders.all { it.status == 3 || it.status == 4 }

    /** The order being delivered now: the one marked current, else the first on the way. */
    private val currentOrder: OrderDto?
        get() = orders.firstOrNull { it.status == 3 && it.isCurrentOrder == 1 } ?: orders.firstOrNull { it.status == 3 }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_orders_ready)

        val rvOrdersReady = findViewById<RecyclerView>(R.id.rvOrdersReady)!!
        rvOrdersReady.adapter = adapter
        adapter.setOnItemClickListener { item, _ ->
            if (item is OrderDropOffItem) openOrder(OrderDropOffItem.getOrder(item))
        }
        findViewById<MaterialButton>(R.id.btnBack)!!.setOnClickListener { finish() }
        findViewById<MaterialButton>(R.id.btnPickOrder)!!.setOnClickListener {
            // State 3: the orders are picked up and on the way.
            viewModel.pickOrders(pickupId, 3)
        }
        findViewById<MaterialButton>(R.id.btnNotifyArrival)!!.setOnClickListener {
            currentOrder?.orderId?.let { viewModel.notifyArrivalToCustomer(it) }
        }

        observeViewModel()
        viewModel.setOrderId(pickupId)
        viewModel.getPickupDetails()
    }

    override fun onHelpClick() {
        viewModel.requestCallback(currentOrder?.orderId, null)
    }

    private fun observeViewModel() {
        viewModel.getPickupDetailsLiveData().observe(this, Observer { resource ->
            when (resource?.status) {
                Status.LOADING -> showLoading()
                Status.SUCCESS -> {
                    hideLoading()
                    pickup = resource?.data
                    showPickup()
                }
                Status.ERROR -> {
                    hideLoading()
                    showError(resource?.error)
                }
                else -> Unit
            }
        })
        viewModel.getPickOrders().observe(this, Observer { resource ->
            when (resource?.status) {
                Status.LOADING -> showLoading()
                Status.SUCCESS -> {
                    hideLoading()
                    showPickup()
                }
                Status.ERROR -> {
                    hideLoading()
                    showError(resource?.error)
                }
                else -> Unit
            }
        })
        viewModel.getArrival().observe(this, Observer { resource ->
            when (resource?.status) {
                Status.LOADING -> showLoading()
                Status.SUCCESS -> {
                    hideLoading()
                    currentOrder?.isCustomerNotified = 1
                    Toast.makeText(this, R.string.orders_ready_label_customer_notified, Toast.LENGTH_SHORT).show()
                    showPickup()
                }
                Status.ERROR -> {
                    hideLoading()
                    showError(resource?.error)
                }
                else -> Unit
            }
        })
        viewModel.getCallbackResult().observe(this, Observer { resource ->
            when (resource?.status) {
                Status.LOADING -> showLoading()
                Status.SUCCESS -> {
                    hideLoading()
                    CallbackRequestedDialog(this, lifecycle, null).show()
                }
                Status.ERROR -> {
                    hideLoading()
                    showError(resource?.error)
                }
                else -> Unit
            }
        })
        // An order marked ready over the socket changes the count.
        viewModel.getOrderChange().observe(this, Observer { showPickup() })
        viewModel.getDeliveredOrderId().observe(this, Observer { orderId ->
            orders.firstOrNull { it.orderId == orderId }?.status = 4
            showPickup()
        })
    }

    private fun showPickup() {
        val pickup = pickup ?: return
        if (orders.isNotEmpty() && orders.all { it.status == 4 }) {
            setResult(Activity.RESULT_OK)
            RatingActivity.start(this, pickupId)
            finish()
            return
        }
        val picked = isPicked
        adapter.clear()
        adapter.add(RestaurantItem(pickup))
        adapter.add(LabelWithCountItem(picked, orders.count { it.status == 2 }))
        if (!picked) {
            orders.forEachIndexed { index, order -> adapter.add(OrderDropOffItem(order, index == 0)) }
        }
        adapter.add(DeliverOrderLabelItem(picked))
        if (picked) {
            orders.forEachIndexed { index, order -> adapter.add(OrderDropOffItem(order, index == 0)) }
        }
        adapter.add(NeedHelpItem(this))

        findViewById<MaterialButton>(R.id.btnPickOrder)!!.visibility = if (picked) View.GONE else View.VISIBLE
        findViewById<MaterialButton>(R.id.btnNotifyArrival)!!.visibility =
            if (picked && currentOrder != null && currentOrder?.isCustomerNotified != 1) View.VISIBLE else View.GONE
    }

    // An order on the way is delivered from the fragment; others are only shown.
    private fun openOrder(order: OrderDto) {
        supportFragmentManager.beginTransaction()
            .add(R.id.fragmentContainer, OrdersReadyFragment.companion.newInstance(order, order.status == 3))
            .addToBackStack(null)
            .commit()
    }

    /** Named so callers can write both `OrdersReadyActivity.createIntent` and `OrdersReadyActivity.intentFactory.createIntent`. */
    companion object intentFactory {
        private const val EXTRA_PICKUP_ID = "EXTRA_PICKUP_ID"

        fun createIntent(context: Context, pickupId: Long): Intent =
            Intent(context, OrdersReadyActivity::class.java).putExtra(EXTRA_PICKUP_ID, pickupId)
    }
}
