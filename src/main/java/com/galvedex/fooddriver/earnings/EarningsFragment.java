/*
 * Shows the driver's earnings in a pull-to-refresh list and sends row clicks on to other screens.
 * onViewCreated sets things up in a fixed order: it builds the adapter with the request manager
 * created in onCreate, sets the refresh listener, observes the view model's two LiveData streams
 * and then starts the first fetch. The earnings stream drives the swipe spinner and passes each
 * successful response to the adapter. The second stream drives showLoading and hideLoading and, on
 * success, zeroes the collected cash row. Views are found through a per-fragment id cache that is
 * emptied when the view is destroyed.
 */
package com.galvedex.fooddriver.earnings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.context.ContextUtilsKt;
import app.core.ui.base.BaseFragment;
import app.di.viewmodel.ViewModelFactory;
import com.core.utils.AppRequestManager;
import com.core.utils.GlideHelper;
import com.galvedex.fooddriver.R;
import com.galvedex.data.models.Resource;
import com.galvedex.data.models.Status;
import com.galvedex.data.models.response.GetEarningsResponse;
import com.galvedex.data.models.response.PickupDto;
import com.galvedex.fooddriver.ResourceIds;
import com.galvedex.fooddriver.ui.pastpickupdetails.PastPickupDetailsActivity;
import com.galvedex.fooddriver.ui.pasttrips.PastTripsActivity;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

public final class EarningsFragment extends BaseFragment implements EarningsAdapter.EarningsCallback {
    /**
     * Maps a boxed view id to its View; it is created on the first lookup and cleared in
     * onDestroyView.
     */
    private HashMap viewCache;
    private AppRequestManager glide;
    private EarningsAdapter earningsAdapter;
    
    /**
     * Set from outside through EarningsFragmentInjector and read through getViewModelFactory; it
     * must be set before the view model is first requested.
     */
    public ViewModelFactory viewModelFactory;
    
    /**
     * Lazy, so ViewModelProvider is not asked until first use, by which time injection has set the
     * factory.
     */
    private final kotlin.Lazy viewModel = LazyKt.lazy(new ViewModelInitializer());

    // Lazily creates the fragment-scoped earnings view model
    private final class ViewModelInitializer extends Lambda<EarningsViewModel> implements kotlin.jvm.functions.Function0<EarningsViewModel> {
        ViewModelInitializer() {
            super(0);
        }

        @Override
        public final EarningsViewModel invoke() {
            // With the fragment as owner, later lookups from this fragment get the same
            // EarningsViewModel, even after the view is recreated.
            return new ViewModelProvider(EarningsFragment.this, EarningsFragment.this.getViewModelFactory()).get(EarningsViewModel.class);
        }
    }
    
    private final EarningsViewModel getViewModel() {
        kotlin.Lazy viewModel = this.viewModel;
        return (EarningsViewModel) viewModel.getValue();
    }

    /**
     * Throws instead of returning null if it is called before setupRecyclerView has assigned the
     * adapter.
     */
    private EarningsAdapter requireEarningsAdapter() {
        EarningsAdapter earningsAdapter = this.earningsAdapter;
        if (earningsAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("earningsAdapter");
        }
        return earningsAdapter;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before onViewCreated, because setupRecyclerView throws if this field is
        // still null.
        glide = GlideHelper.with(this);
    }
    
    private final void loadEarnings() {
        FragmentActivity context = requireActivity();
        // When the check fails no fetch is made, so the spinner started by a swipe is stopped
        // here; otherwise the SUCCESS or ERROR branch of the earnings observer stops it.
        if(ContextUtilsKt.isNetworkActiveOrToast(context)) {
            getViewModel().fetchEarnings();
        } else {
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)findCachedViewById(ResourceIds.swipeRefreshLayout);
            swipeRefreshLayout.setRefreshing(false);
        }    
    }
    
    private final void observeViewModel() {
        // Observing with the view lifecycle owner stops delivery when the view is destroyed, so a
        // recreated view does not collect duplicate observers.
        getViewModel().getEarningsLiveData().observe(this.getViewLifecycleOwner(), new Observer<Resource<GetEarningsResponse>>() {
            public final void onChanged(Resource<GetEarningsResponse> it) {
                Status status = it.getStatus();
                // Statuses are compared against their singleton INSTANCE objects; any status other
                // than these three is ignored.
                if(Intrinsics.areEqual(status, Status.LOADING.INSTANCE)) {
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)findCachedViewById(ResourceIds.swipeRefreshLayout);
                    swipeRefreshLayout.setRefreshing(true);
                } else {
                    if (Intrinsics.areEqual(status, Status.SUCCESS.INSTANCE)) {
                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)findCachedViewById(ResourceIds.swipeRefreshLayout);
                        swipeRefreshLayout.setRefreshing(false);
                        GetEarningsResponse earningsResponse = it.getData();
                        // A SUCCESS with no data only stops the spinner and leaves the rows
                        // already shown as they are.
                        if (earningsResponse != null) {
                            requireEarningsAdapter().showEarnings(earningsResponse);
                        }

                    } else if (Intrinsics.areEqual(status, Status.ERROR.INSTANCE)) {
                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)findCachedViewById(ResourceIds.swipeRefreshLayout);
                        swipeRefreshLayout.setRefreshing(false);
                        showError(it.getError());
                    }

                }
            }
        });
        // This stream is separate from the earnings one and uses showLoading and hideLoading, not
        // the swipe spinner.
        getViewModel().getLoadingData().observe(this.getViewLifecycleOwner(), new Observer<Resource<? extends Object>>() {
            @Override
            public final void onChanged(Resource<? extends Object> it) {
                Status status = it.getStatus();
                if(Intrinsics.areEqual(status, Status.LOADING.INSTANCE)) {
                    showLoading();
                } else {
                    if (Intrinsics.areEqual(status, Status.SUCCESS.INSTANCE)) {
                        hideLoading();
                        // On success the cash row is zeroed and redrawn without fetching earnings
                        // again.
                        requireEarningsAdapter().resetCashCollected();
                    } else if (Intrinsics.areEqual(status, Status.ERROR.INSTANCE)) {
                        hideLoading();
                        showError(it.getError());
                    }

                }
            }
        });
    }
    
    private final void setupRefreshListener() {
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)this.findCachedViewById(ResourceIds.swipeRefreshLayout);
            // Each swipe runs loadEarnings again, network check included.
            SwipeRefreshLayout.OnRefreshListener listener = new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public final void onRefresh() {
                    EarningsFragment.this.loadEarnings();
                }
            };
            swipeRefreshLayout.setOnRefreshListener(listener);
    }
    
    private final void setupRecyclerView() {
            AppRequestManager glide = this.glide;
            if(glide == null) {
                Intrinsics.throwUninitializedPropertyAccessException("glide");
            }

            // The fragment is passed as the callback, so deposit, pickup and view-all clicks come
            // back to the methods below.
            this.earningsAdapter = new EarningsAdapter(glide, this);
            RecyclerView recyclerView = (RecyclerView)this.findCachedViewById(ResourceIds.rvEarnings);
            EarningsAdapter earningsAdapter = this.earningsAdapter;
            if(earningsAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("earningsAdapter");
            }

            recyclerView.setAdapter(earningsAdapter);
    }
    
    /**
     * Throws when injection has not run; the lazy view model initializer calls this on first
     * access.
     */
    public final ViewModelFactory getViewModelFactory() {
        ViewModelFactory earningsViewModelFactory = this.viewModelFactory;
        if(earningsViewModelFactory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        }

        return earningsViewModelFactory;
    }
    
    @Override
    public void clearFindViewByIdCache() {
            if(this.viewCache != null) {
                this.viewCache.clear();
            }
    }
    
    /**
     * On a cache miss the view is looked up in the fragment's root view and stored. While
     * getView() is null, the method returns null and caches nothing. For example, the first call
     * for rvEarnings finds the view and stores it, and later calls return the stored view. A null
     * result from findViewById is stored too, but it still counts as a miss, so the lookup is
     * repeated on the next call.
     */
    public View findCachedViewById(int id) {
            if(this.viewCache == null) {
                this.viewCache = new HashMap();
            }

            View view = (View)this.viewCache.get(Integer.valueOf(id));
            if(view == null) {
                View fragmentView = this.getView();
                if(fragmentView == null) {
                    return null;
                }

                view = fragmentView.findViewById(id);
                this.viewCache.put(Integer.valueOf(id), view);
            }

            return view;
    }
    
    
    //========VIEW STATE==========
    @Override
    public int getLayoutId() {
        return R.layout.fragment_earnings;
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is created before observing because both observers call
        // requireEarningsAdapter, which throws without it.
        setupRecyclerView();
        setupRefreshListener();
        observeViewModel();
        loadEarnings();
    }
    
    //============================ ========EARNING CALL BACK ======================
    @Override
    public void onDepositClick() {
    }
    
    @Override
    public void onPickupClick(PickupDto pickup) {
        // Opens the details screen for the pickup that was clicked.
        PastPickupDetailsActivity.Companion companion = PastPickupDetailsActivity.Companion;
        FragmentActivity activity = requireActivity();
        companion.start(activity, pickup);
    }
    
    @Override
    public void onViewAllClick() {
        // Opens the full list of past trips.
        this.startActivity(new Intent(this.requireActivity(), PastTripsActivity.class));
    }
    
    @Override
    public void onDestroyView() {
            super.onDestroyView();
            // Clearing the cache drops the references to the destroyed layout's views, so the next
            // onViewCreated looks them up again.
            clearFindViewByIdCache();
    }
    
}
