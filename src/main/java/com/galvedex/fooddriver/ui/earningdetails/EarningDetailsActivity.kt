/*
 * Pages through the earnings orders of one period type. onCreate wires pull to refresh and a
 * bottom-of-list scroll listener to loadEarnings, passing true for a first page and false for the
 * next page. A single observer turns each result into list changes. The isFirstPage flag on the
 * result picks the path. First-page loads use the refresh spinner and replace the list. Later
 * loads add a LoadingItem row at the end, and that row is removed when the page lands or fails.
 */
package com.galvedex.fooddriver.ui.earningdetails

import android.content.Context
import android.content.Intent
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
import com.galvedex.fooddriver.R
import com.galvedex.fooddriver.ui.earningdetails.orders.EarningDetailsOrderItem
import com.galvedex.fooddriver.ui.loginhistory.items.LoadingItem
import com.google.android.material.button.MaterialButton
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import javax.inject.Inject

/**
 * Lists the orders behind one earnings period (the "status" extra, the period type of the earnings
 * tab's row), page by page, with pull to refresh. Flipper child 0 shows the list, 1 the empty state.
 */
class EarningDetailsActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val viewModel: EarningDetailsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(EarningDetailsViewModel::class.java)
    }

    /**
     * Read on first use; a start without the extra gives 0.
     */
    private val status: Int by lazy { intent.getIntExtra(EXTRA_STATUS, 0) }
    private val adapter = GroupAdapter<GroupieViewHolder>()
    /**
     * One shared row instance, so remove(loadingItem) takes out exactly the row that add put in.
     */
    private val loadingItem = LoadingItem()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_earning_details)

        val swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!
        findViewById<MaterialButton>(R.id.btnBack)!!.setOnClickListener { finish() }
        // Refresh asks for the first page again, so the observer clears the list before adding the
        // new rows.
        swipeRefreshLayout.setOnRefreshListener { viewModel.loadEarnings(status, true) }

        val rvEarningDetails = findViewById<RecyclerView>(R.id.rvEarningDetails)!!
        rvEarningDetails.adapter = adapter
        rvEarningDetails.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The next page is asked for at the bottom of the list, while more pages remain.
                if (RecyclerViewExtensionsKt.cannotScrollBottom(recyclerView) && viewModel.canLoadMore()) {
                    viewModel.loadEarnings(status, false)
                }
            }
        })

        viewModel.getEarnings().observe(this, Observer { resource ->
            val isFirstPage = resource?.data?.isFirstPage ?: true
            when (resource?.status) {
                Status.LOADING -> {
                    if (isFirstPage) swipeRefreshLayout.isRefreshing = true else adapter.add(loadingItem)
                }
                Status.SUCCESS -> {
                    swipeRefreshLayout.isRefreshing = false
                    // A first page replaces every row, while a later page only drops the loading
                    // row and appends, so earlier pages stay.
                    if (isFirstPage) adapter.clear() else adapter.remove(loadingItem)
                    adapter.addAll(resource?.data?.result.orEmpty().map { EarningDetailsOrderItem(it) })
                    // The empty state follows the whole adapter, not this page, so an empty later
                    // page still shows the list.
                    findViewById<ViewFlipper>(R.id.viewFlipper)!!.displayedChild = if (adapter.itemCount == 0) 1 else 0
                }
                Status.ERROR -> {
                    swipeRefreshLayout.isRefreshing = false
                    // On a first-page failure the old rows stay on screen; only a later-page
                    // failure has a loading row to remove.
                    if (!isFirstPage) adapter.remove(loadingItem)
                    showError(resource?.error)
                }
                else -> Unit
            }
        })
        // The first load starts after the observer is registered, so its loading state is handled.
        viewModel.loadEarnings(status, true)
    }

    companion object {
        private const val EXTRA_STATUS = "EXTRA_STATUS"

        /**
         * Stores the period type under EXTRA_STATUS, where status reads it back.
         */
        fun start(context: Context, status: Int) {
            context.startActivity(
                Intent(context, EarningDetailsActivity::class.java).putExtra(EXTRA_STATUS, status)
            )
        }
    }
}
