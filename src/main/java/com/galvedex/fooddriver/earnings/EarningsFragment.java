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

/**
 * Also serves as the adapter callback, receiving deposit, pickup and view-all clicks.
 */
public final class EarningsFragment extends BaseFragment implements EarningsAdapter.EarningsCallback {
    private HashMap _$_findViewCache;
    private AppRequestManager glide;
    private EarningsAdapter earningsAdapter;
    
    /**
     * Set by EarningsFragmentInjector; it must be assigned before the view model is first
     * requested.
     */
    public ViewModelFactory viewModelFactory;
    
    private final kotlin.Lazy viewModel = LazyKt.lazy(new ViewModelInitializer());

    // Lazily creates the fragment-scoped earnings view model
    private final class ViewModelInitializer extends Lambda<EarningsViewModel> implements kotlin.jvm.functions.Function0<EarningsViewModel> {
        ViewModelInitializer() {
            super(0);
        }

        @Override
        public final EarningsViewModel invoke() {
            // Scoped to this fragment through ViewModelProvider, so the same instance is returned
            // while the fragment's scope lives, including across configuration changes.
            return new ViewModelProvider(EarningsFragment.this, EarningsFragment.this.getViewModelFactory()).get(EarningsViewModel.class);
        }
    }
    
    private final EarningsViewModel getViewModel() {
        kotlin.Lazy viewModel = this.viewModel;
        return (EarningsViewModel) viewModel.getValue();
    }

    public static final void access$loadEarnings(EarningsFragment fragment) {
        fragment.loadEarnings();
    }

    /**
     * Used from the anonymous observers; earningsAdapter is assigned only in setupRecyclerView, so
     * it must run before any observer delivers data.
     */
    public static final EarningsAdapter access$getEarningsAdapter$p(EarningsFragment fragment) {
        EarningsAdapter earningsAdapter = fragment.earningsAdapter;
        if (earningsAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("earningsAdapter");
        }
        return earningsAdapter;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate so it is ready when setupRecyclerView runs later from onViewCreated.
        AppRequestManager with = GlideHelper.with(this);
        Intrinsics.checkNotNullExpressionValue(with, "GlideApp.with(this)");
        glide = with;
    }
    
    private final void loadEarnings() {
        FragmentActivity context = requireActivity();
        Intrinsics.checkNotNullExpressionValue(context, "requireActivity()");
        // When offline nothing is fetched, and the refresh indicator started by a swipe is stopped
        // so it does not keep spinning.
        if(ContextUtilsKt.isNetworkActiveOrToast(context)) {
            getViewModel().fetchEarnings();
        } else {
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)_$_findCachedViewById(ResourceIds.swipeRefreshLayout);
            Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "swipeRefreshLayout");
            swipeRefreshLayout.setRefreshing(false);
        }    
    }
    
    private final void observeViewModel() {
        // Bound to the view lifecycle owner, so the observers go away with the view and a
        // recreated view does not stack duplicates.
        getViewModel().getEarningsLiveData().observe(this.getViewLifecycleOwner(), new Observer() {
            public final void onChanged(Resource<GetEarningsResponse> it) {
                Status status = it.getStatus();
                if(Intrinsics.areEqual(status, Status.LOADING.INSTANCE)) {
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)_$_findCachedViewById(ResourceIds.swipeRefreshLayout);
                    Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "swipeRefreshLayout");
                    swipeRefreshLayout.setRefreshing(true);
                } else {
                    if (Intrinsics.areEqual(status, Status.SUCCESS.INSTANCE)) {
                        SwipeRefreshLayout earningLayout = (SwipeRefreshLayout)_$_findCachedViewById(ResourceIds.swipeRefreshLayout);
                        Intrinsics.checkNotNullExpressionValue(earningLayout, "swipeRefreshLayout");
                        earningLayout.setRefreshing(false);
                        GetEarningsResponse earningsResponse = (GetEarningsResponse)it.getData();
                        // A success carrying no data leaves the current rows untouched.
                        if (earningsResponse != null) {
                            EarningsFragment.access$getEarningsAdapter$p(EarningsFragment.this).showEarnings(earningsResponse);
                        }

                    } else if (Intrinsics.areEqual(status, Status.ERROR.INSTANCE)) {
                        SwipeRefreshLayout earningLayout = (SwipeRefreshLayout)_$_findCachedViewById(ResourceIds.swipeRefreshLayout);
                        Intrinsics.checkNotNullExpressionValue(earningLayout, "swipeRefreshLayout");
                        earningLayout.setRefreshing(false);
                        showError(it.getError());
                    }

                }
            }

            // The raw Observer calls this overload; it casts and forwards, so any value that is
            // not a Resource would throw ClassCastException.
            @Override
            public void onChanged(Object value) {
                this.onChanged((Resource)value);
            }
        });
        // This second stream uses the blocking loading indicator, and on success it zeroes the
        // collected-cash row.
        getViewModel().getLoadingData().observe(this.getViewLifecycleOwner(), new Observer<Resource<? extends Object>>() {
            @Override
            public final void onChanged(Resource<? extends Object> it) {
                Status status = it.getStatus();
                if(Intrinsics.areEqual(status, Status.LOADING.INSTANCE)) {
                    showLoading();
                } else {
                    if (Intrinsics.areEqual(status, Status.SUCCESS.INSTANCE)) {
                        hideLoading();
                        EarningsFragment.access$getEarningsAdapter$p(EarningsFragment.this).resetCashCollected();
                    } else if (Intrinsics.areEqual(status, Status.ERROR.INSTANCE)) {
                        hideLoading();
                        showError(it.getError());
                    }

                }
            }
        });
    }
    
    private final void setupRefreshListener() {
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)this._$_findCachedViewById(ResourceIds.swipeRefreshLayout);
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

            this.earningsAdapter = new EarningsAdapter(glide, (EarningsAdapter.EarningsCallback)this);
            RecyclerView recyclerView = (RecyclerView)this._$_findCachedViewById(ResourceIds.rvEarnings);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "rvEarnings");
            EarningsAdapter earningsAdapter = this.earningsAdapter;
            if(earningsAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("earningsAdapter");
            }

            recyclerView.setAdapter(earningsAdapter);
    }
    
    public final ViewModelFactory getViewModelFactory() {
        ViewModelFactory earningsViewModelFactory = this.viewModelFactory;
        if(earningsViewModelFactory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        }

        return earningsViewModelFactory;
    }
    
    @Override
    public void clearFindViewByIdCache() {
            if(this._$_findViewCache != null) {
                this._$_findViewCache.clear();
            }
    }
    
    /**
     * Returns null while the fragment has no view; views are cached by id until the cache is
     * cleared in onDestroyView.
     */
    public View _$_findCachedViewById(int id) {
            if(this._$_findViewCache == null) {
                this._$_findViewCache = new HashMap();
            }

            View view = (View)this._$_findViewCache.get(Integer.valueOf(id));
            if(view == null) {
                View fragmentView = this.getView();
                if(fragmentView == null) {
                    return null;
                }

                view = fragmentView.findViewById(id);
                this._$_findViewCache.put(Integer.valueOf(id), view);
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
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before observers are registered, and observers before the first
        // load, so the states it posts land on a ready list.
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
        Intrinsics.checkNotNullParameter(pickup, "pickup");
        PastPickupDetailsActivity.Companion companion = PastPickupDetailsActivity.Companion;
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // Opens the details screen for the tapped pickup, using the hosting activity as context.
        companion.start(activity, pickup);
    }
    
    @Override
    public void onViewAllClick() {
        this.startActivity(new Intent(this.requireActivity(), PastTripsActivity.class));
    }
    
    @Override
    public void onDestroyView() {
            super.onDestroyView();
            // Cleared after super so a later view never reuses views cached from the destroyed
            // one.
            clearFindViewByIdCache();
    }
    
}
