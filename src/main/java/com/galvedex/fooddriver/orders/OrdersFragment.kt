/*
 * Shows the driver's current pickups and switches a ViewFlipper between a loading pane (0), an
 * offline pane (1), a no-pickups pane (2) and the pickup list (3). Online status from the
 * activity-scoped MainViewModel decides whether orders are fetched through OrdersViewModel, and
 * the fetch result picks the pane and fills the grouped list. Fetches start from the online
 * observer, swipe-to-refresh, a network callback, and a RESULT_OK return from a detail screen. The
 * network callback is registered during onViewCreated and unregistered in onDestroyView, so each
 * view registers it once.
 */
package com.galvedex.fooddriver.orders

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.lifecycle.ViewModelProvider
import app.di.viewmodel.ViewModelFactory
import app.context.isNetworkActiveOrToast
import app.context.isOne
import app.context.makeGone
import app.context.makeVisible
import app.context.toLongOrZero
import app.core.ui.base.BaseFragment
import com.galvedex.fooddriver.R
import com.galvedex.data.models.Resource
import com.galvedex.data.models.Status
import com.galvedex.data.models.response.CurrentPickupResponse
import com.galvedex.data.models.response.PickupDto
import com.galvedex.fooddriver.ui.deliveryregion.DeliveryRegionActivity
import com.galvedex.fooddriver.ui.custom.ErrorView
import com.galvedex.fooddriver.ui.main.MainViewModel
import com.galvedex.fooddriver.orders.items.OrderDropOffItem
import com.galvedex.fooddriver.orders.items.PickupItem
import com.galvedex.fooddriver.orders.items.PickupParentItem
import com.galvedex.fooddriver.ui.ordersready.OrdersReadyActivity
import com.galvedex.fooddriver.ui.pickuprequestdetails.PickupRequestDetailsActivity
import javax.inject.Inject

class OrdersFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_orders

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    // Scoped to the hosting activity, so its state is shared with it
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(MainViewModel::class.java)
    }

    /**
     * Scoped to this fragment rather than the activity, so the pickup and last-updated data belong
     * to this screen alone.
     */
    private val ordersViewModel: OrdersViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(OrdersViewModel::class.java)
    }

    private lateinit var ordersAdapter: com.xwray.groupie.GroupAdapter<com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder>
    /**
     * Each of these properties looks its view up again on every access through requireView(), so
     * it throws if used before onViewCreated or after onDestroyView, and a missing id fails on the
     * !! with a NullPointerException.
     */
    private val viewFlipper: ViewFlipper get() = requireView().findViewById<ViewFlipper>(R.id.viewFlipper)!!
    private val offlineView: ErrorView get() = requireView().findViewById<ErrorView>(R.id.offlineView)!!
    private val noPickupsView: ErrorView get() = requireView().findViewById<ErrorView>(R.id.noPickupsView)!!
    private val btnMap: View get() = requireView().findViewById<View>(R.id.btnMap)!!
    private val swipeRefreshLayout: SwipeRefreshLayout get() = requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!
    private val rvPickups: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.rvPickups)!!
    private val tvLastUpdated: TextView get() = requireView().findViewById<TextView>(R.id.tvLastUpdated)!!

    private val connectivityManager by lazy {
        requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    /**
     * Refreshes only when OrdersViewModel reports the driver online, so regaining connectivity
     * while offline leaves the offline pane as it is.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // Called on a connectivity thread, so the refresh is handed to the main thread.
            activity?.runOnUiThread {
                if (ordersViewModel.isUserOnline) {
                    refreshOrders()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        setupAdapter()
        observeViewModels()
    }

    /**
     * 100 is the request code used for PickupRequestDetailsActivity and 103 for
     * OrdersReadyActivity in setupAdapter; other codes and cancelled results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if ((requestCode == 100 ||
                requestCode == 103) &&
            resultCode == Activity.RESULT_OK
        ) {
            timber.log.Timber.d("Pickup is updated")
            // Shows the loading pane first, then reloads using the last known online value, which
            // counts as offline when it is missing.
            viewFlipper.displayedChild = 0
            updateContent(mainViewModel.onlineLiveData.value?.data ?: false)

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in setupListeners; without it, every recreated view would
        // add another live callback that touches a destroyed view.
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    private fun setupListeners() {
        offlineView.setErrorButtonClickListener {
            goOnline()
        }

        btnMap.setOnClickListener {
            startActivity(Intent(requireActivity(), DeliveryRegionActivity::class.java))
        }

        // Swipe stays disabled until an online SUCCESS or a pickup fetch turns it on, so a driver
        // can't refresh before the status is known.
        swipeRefreshLayout.isEnabled = false
        swipeRefreshLayout.setOnRefreshListener {
            refreshOrders()
        }


        // registerDefaultNetworkCallback needs API 24; older versions register against a
        // NetworkRequest built with default settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        } else {
            connectivityManager.registerNetworkCallback(
                NetworkRequest.Builder().build(),
                networkCallback
            )
        }

    }

    private fun setupAdapter() {
        ordersAdapter = com.xwray.groupie.GroupAdapter<com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder>()
        rvPickups.adapter = ordersAdapter

        // Only PickupParentItem clicks act. Status 1 opens the request details with code 100.
        // Status 2 or 3 opens the same details when pickupFromPreviousDriver.isOne holds, and
        // otherwise opens OrdersReadyActivity with code 103. Any other status does nothing. For
        // example, status 3 with isOne false goes to OrdersReadyActivity, and its RESULT_OK
        // triggers a reload in onActivityResult.
        val listener = com.xwray.groupie.OnItemClickListener { item, _ ->
            if (item is PickupParentItem) {
                val pickupDto = item.pickup
                if (pickupDto.status == 1) {
                    PickupRequestDetailsActivity.createIntent(requireActivity(), pickupDto)
                        .also {
                            startActivityForResult(
                                it,
                                100
                            )
                        }
                } else if (pickupDto.status == 2
                    || pickupDto.status == 3
                ) {
                    if (pickupDto.pickupFromPreviousDriver.isOne) {
                        PickupRequestDetailsActivity.createIntent(
                            requireActivity(),
                            pickupDto
                        ).also {
                            startActivityForResult(
                                it,
                                100
                            )
                        }
                    } else {
                        // A null pickUpId is passed on as -1.
                        OrdersReadyActivity.createIntent(
                            requireActivity(),
                            pickupDto.pickUpId ?: -1L
                        ).also {
                            startActivityForResult(it, 103)
                        }
                    }
                }
            }
        }
        ordersAdapter.setOnItemClickListener(listener)
    }

    private fun observeViewModels() {

        // LOADING shows the loading pane. SUCCESS treats missing data as offline and enables swipe
        // only when online. ERROR leaves swipe disabled only while the offline pane is showing.
        mainViewModel.onlineLiveData.observe(viewLifecycleOwner) { resource: Resource<Boolean>? ->
            if (resource == null) return@observe
            if (resource.status == Status.LOADING) {
                showLoading()
                viewFlipper.displayedChild = 0
            } else if (resource.status == Status.SUCCESS) {
                hideLoading()
                val online = resource.data ?: false
                swipeRefreshLayout.isEnabled = online
                updateContent(online)
            } else if (resource.status == Status.ERROR) {
                hideLoading()
                showError(resource.error)
                swipeRefreshLayout.isEnabled =
                    viewFlipper.displayedChild != 1
            }
        }

        // Only SUCCESS is handled: the no-pickups title reflects whether auto-accept is on, and
        // loading or error states leave the title unchanged.
        mainViewModel.autoAcceptLiveData.observe(viewLifecycleOwner) { resource: Resource<Boolean>? ->
            if (resource == null) return@observe
            if (resource.status == Status.SUCCESS) {
                hideLoading()
                if (resource.data == true) {
                    noPickupsView.setTitle(getString(R.string.orders_label_auto_accepting_orders))
                } else {
                    noPickupsView.setTitle(getString(R.string.orders_label_searching_for_orders))
                }
            }
        }

        // LOADING only spins the refresh indicator. The pane changes on SUCCESS, and on ERROR the
        // current pane stays while the spinner stops.
        ordersViewModel.pickupLiveData.observe(
            viewLifecycleOwner
        ) { resource: Resource<CurrentPickupResponse>? ->
            if (resource == null) return@observe
            if (resource.status == Status.LOADING) {
                swipeRefreshLayout.isRefreshing = true
            } else if (resource.status == Status.SUCCESS) {
                tvLastUpdated.makeVisible()
                swipeRefreshLayout.isEnabled = true
                swipeRefreshLayout.isRefreshing = false

                val pickups = resource.data?.pickups
                // A null or empty list shows the no-pickups pane with a summary. For example,
                // orderCompleted 3 and tripDuration 45 pick the plural form for quantity 3 and
                // pass "3" and "45" as its arguments.
                if (pickups == null || pickups.isEmpty()) {
                    viewFlipper.displayedChild = 2
                    // The count is narrowed to Int because getQuantityString takes an Int
                    // quantity.
                    val orderCompleted = resource.data?.orderCompleted.toLongOrZero().toInt()
                    val tripDuration = resource.data?.tripDuration.toLongOrZero()
                    val orderCountText =
                        resources.getQuantityString(
                            R.plurals.orders_label_order_count_with_trip_duration,
                            orderCompleted,
                            orderCompleted.toString(),
                            tripDuration.toString()
                        )
                    noPickupsView.setMessage(orderCountText)
                } else {
                    viewFlipper.displayedChild = 3
                    showPickups(pickups)
                }
            } else if (resource.status == Status.ERROR) {
                swipeRefreshLayout.isRefreshing = false
                showError(resource.error)
            }
        }

        ordersViewModel.lastUpdatedMinutesLiveData.observe(
            viewLifecycleOwner
        ) { minutesAgo: Long? ->
            if (minutesAgo == null) return@observe
            // Whole minutes are turned into text: 0 reads "just now", 45 uses the minutes plural
            // with 45, and 125 uses the hours plural with 125 / 60 = 2, since integer division
            // drops the remaining 5 minutes.
            tvLastUpdated.text = when {
                minutesAgo == 0L -> getString(R.string.orders_label_last_updated_just_now)
                minutesAgo < 60 -> resources.getQuantityString(
                    R.plurals.orders_label_last_updated_min_ago, minutesAgo.toInt(), minutesAgo.toString())
                else -> {
                    val hour = minutesAgo / 60
                    resources.getQuantityString(
                    R.plurals.orders_label_last_updated_hour_ago, hour.toInt(), hour.toString())
                }
            }
        }

    }

    /**
     * Builds one parent item per pickup. Its nested adapter holds a PickupItem first, then one
     * OrderDropOffItem per order, with only index 0 flagged true. A pickup whose orders are null
     * gets a parent with just the PickupItem. update lets Groupie diff the new parents against the
     * current list instead of replacing it.
     */
    fun showPickups(pickups: List<PickupDto>) {
        val pickupParents = mutableListOf<PickupParentItem>()
        pickups.forEach { pickup ->

            val pickupChildren = mutableListOf<com.xwray.groupie.Group>()
            pickupChildren.add(PickupItem(pickup))
            pickup.orders?.forEachIndexed { index, orderDto ->
                pickupChildren.add(OrderDropOffItem(orderDto, index == 0))
            }

            val childAdapter = com.xwray.groupie.GroupAdapter<com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder>()
            childAdapter.addAll(pickupChildren)
            val parentItem = PickupParentItem(pickup, childAdapter)

            pickupParents.add(parentItem)
        }
        ordersAdapter.update(pickupParents)
        // Also set by the pickup observer, so callers from elsewhere still end up on the list
        // pane.
        viewFlipper.displayedChild = 3
    }

    /**
     * While offline, orders are still fetched when MainViewModel reports a current pickup, so a
     * pickup in progress stays on screen. Without one, the offline pane is shown and the
     * last-updated label is hidden.
     */
    private fun updateContent(online: Boolean) {
        if (online) {
            refreshOrders()
        } else {
            if (mainViewModel.hasCurrentPickup()) {
                refreshOrders()
            } else {
                viewFlipper.displayedChild = 1
                tvLastUpdated.makeGone()
            }
        }
    }

    /**
     * When the network check fails, only the refresh spinner is stopped, so a swipe never leaves
     * it spinning with no fetch behind it.
     */
    private fun refreshOrders() {
        if (requireActivity().isNetworkActiveOrToast()) {
            ordersViewModel.fetchCurrentPickup()
        } else {
            swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * Called from the offline pane's button. It requests online status only when the network check
     * passes, and the outcome arrives through the onlineLiveData observer rather than here.
     */
    private fun goOnline() {
        if (requireActivity().isNetworkActiveOrToast()) {
            mainViewModel.setOnline(true)
        }
    }
}
