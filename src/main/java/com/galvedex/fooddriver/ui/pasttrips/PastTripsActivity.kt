/*
 * Drives a paged list from one LiveData stream whose data carries isFirstPage and that page's
 * pickups. Pull to refresh and onCreate ask for the first page, and the scroll listener asks for
 * later ones. For each state the observer uses isFirstPage to choose between the refresh spinner
 * and a loading row, and between replacing and appending rows. Tapping a row comes back through
 * onPickupClick.
 */
package com.galvedex.fooddriver.ui.pasttrips

import android.os.Bundle
import android.widget.ViewFlipper
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.context.RecyclerViewExtensionsKt
import app.core.ui.base.BaseActivity
import app.di.viewmodel.ViewModelFactory
import com.galvedex.data.models.Status
import com.galvedex.data.models.response.PickupDto
import com.galvedex.fooddriver.R
import com.galvedex.fooddriver.ui.loginhistory.items.LoadingItem
import com.galvedex.fooddriver.ui.pastpickupdetails.PastPickupDetailsActivity
import com.galvedex.fooddriver.ui.pasttrips.item.PastTripItem
import com.google.android.material.button.MaterialButton
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import javax.inject.Inject

/**
 * Lists past pickups page by page (the view model marks the first pickup of each day to show its
 * date), with pull to refresh; a trip opens its details. Flipper child 0 shows the list, 1 the
 * empty state.
 */
class PastTripsActivity : BaseActivity(), PastTripItem.OnPickupClickListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Resolved lazily, so viewModelFactory is read only on first use in onCreate;
     * ViewModelProvider returns the same instance across configuration changes.
     */
    private val viewModel: PastTripsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(PastTripsViewModel::class.java)
    }

    private val adapter = GroupAdapter<GroupieViewHolder>()
    /**
     * One shared loading row: it is added while a later page loads and removed by identity when
     * that page succeeds or fails.
     */
    private val loadingItem = LoadingItem()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_past_trips)

        val swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!
        findViewById<MaterialButton>(R.id.btnBack)!!.setOnClickListener { finish() }
        swipeRefreshLayout.setOnRefreshListener { viewModel.getPastTrips(true) }

        val rvTrips = findViewById<RecyclerView>(R.id.rvTrips)!!
        rvTrips.adapter = adapter
        rvTrips.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The next page is asked for at the bottom of the list, while more pages remain.
                if (RecyclerViewExtensionsKt.cannotScrollBottom(recyclerView) && viewModel.canLoadMore()) {
                    viewModel.getPastTrips(false)
                }
            }
        })

        viewModel.observePastTrips().observe(this, Observer { resource ->
            val isFirstPage = resource?.data?.isFirstPage ?: true
            when (resource?.status) {
                Status.LOADING -> {
                    // On the first page the swipe spinner shows; on later pages the loading row
                    // goes at the end of the list instead.
                    if (isFirstPage) swipeRefreshLayout.isRefreshing = true else adapter.add(loadingItem)
                }
                Status.SUCCESS -> {
                    swipeRefreshLayout.isRefreshing = false
                    // Example: a first page of 10 replaces everything with 10 rows, and a second
                    // page of 10 drops the loading row and appends, giving 20.
                    if (isFirstPage) adapter.clear() else adapter.remove(loadingItem)
                    adapter.addAll(resource?.data?.result.orEmpty().map { PastTripItem(it, this, false) })
                    // Child 1, the empty state, shows only when no rows remain after this page.
                    findViewById<ViewFlipper>(R.id.viewFlipper)!!.displayedChild = if (adapter.itemCount == 0) 1 else 0
                }
                Status.ERROR -> {
                    swipeRefreshLayout.isRefreshing = false
                    // Rows already shown stay, and only the loading row is removed.
                    if (!isFirstPage) adapter.remove(loadingItem)
                    showError(resource?.error)
                }
                else -> Unit
            }
        })
        // The initial load is a refresh, the same call the swipe gesture makes.
        viewModel.getPastTrips(true)
    }

    override fun onPickupClick(pickup: PickupDto) {
        PastPickupDetailsActivity.start(this, pickup)
    }
}
