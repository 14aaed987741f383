/*
 * Shows transactions as a paged list under a header row, with pull-to-refresh and loading of
 * further pages when the list is scrolled to its end. Each request goes through loadTransactions
 * to the view model, and the view model's results LiveData drives observeTransactions. A
 * first-page result clears the adapter and adds a header, while a later page is appended after a
 * temporary loading row is taken out. The lazily built view model, adapter and loading row are
 * shared by all of these steps.
 */
package com.galvedex.fooddriver.ui.transactions;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvedex.fooddriver.R;
import com.google.android.material.button.MaterialButton;
import com.galvedex.data.models.PagingResult;
import com.galvedex.data.models.Status;
import com.galvedex.data.models.response.TransactionDto;
import com.galvedex.data.models.response.TransactionsResponse;
import com.galvedex.fooddriver.ResourceIds;
import com.galvedex.fooddriver.ui.loginhistory.items.LoadingItem;
import com.galvedex.fooddriver.ui.transactions.items.HeaderItem;
import com.galvedex.fooddriver.ui.transactions.items.TransactionItem;

import app.di.viewmodel.ViewModelFactory;
import app.context.ContextUtilsKt;
import app.context.RecyclerViewExtensionsKt;
import app.core.ui.base.BaseActivity;

import com.xwray.groupie.GroupAdapter;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public final class TransactionsActivity extends BaseActivity {

    @Inject public ViewModelFactory viewModelFactory;

    private HashMap<Integer, View> viewCache;

    /**
     * Built on first use from the injected factory, so viewModelFactory must already be set when
     * onCreate first reads the view model.
     */
    private final Lazy viewModel = LazyKt.lazy(new Function0<TransactionsViewModel>() {
        @Override
        public TransactionsViewModel invoke() {
            return new ViewModelProvider(TransactionsActivity.this, getViewModelFactory()).get(TransactionsViewModel.class);
        }
    });


    /**
     * There is one adapter and one loading row per activity. The same loading-row object goes to add
     * and later to remove, so it must not be recreated.
     */
    private final Lazy transactionsAdapter = LazyKt.lazy(AdapterProvider.INSTANCE);
    private final Lazy loadingItem = LazyKt.lazy(LoadingItemProvider.INSTANCE);

    /**
     * Observing starts before the first load so the states that load emits find the observer
     * already registered, and the adapter is attached before any item arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transactions);
        observeTransactions();
        setupListeners();
        setupRecyclerView();
        loadTransactions(true);
    }

    /**
     * A reset of true asks for the first page again. Nothing is requested when the network check
     * fails, and a pull-to-refresh spinner is stopped.
     */
    private void loadTransactions(boolean reset) {
        // This check may show a toast, unlike the quiet check in the scroll listener.
        if (ContextUtilsKt.isNetworkActiveOrToast(this)) {
            getViewModel().loadTransactions(reset);
        } else {
            ((SwipeRefreshLayout) findCachedViewById(ResourceIds.swipeRefreshLayout)).setRefreshing(false);
        }
    }

    private void setupListeners() {
        ((MaterialButton) findCachedViewById(ResourceIds.btnBack)).setOnClickListener(v -> onBackPressed());

        ((SwipeRefreshLayout) findCachedViewById(ResourceIds.swipeRefreshLayout)).setOnRefreshListener(() -> loadTransactions(true));
    }

    private void setupRecyclerView() {
        ((RecyclerView) findCachedViewById(ResourceIds.rvTransactions)).setAdapter(getTransactionsAdapter());
        ((RecyclerView) findCachedViewById(ResourceIds.rvTransactions)).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // This runs on every scroll event at the bottom, so the view model's hasNextPage
                // decides whether another page is asked for. The quiet network check means
                // scrolling while offline shows no toast.
                if (RecyclerViewExtensionsKt.cannotScrollBottom(recyclerView)) {
                    if (getViewModel().hasNextPage() && ContextUtilsKt.isNetworkActive(TransactionsActivity.this)) {
                        loadTransactions(false);
                    }
                }
            }
        });
    }

    private void observeTransactions() {
        getViewModel().getResults().observe(this, resource -> {
            PagingResult data = resource.getData();
            // A resource without data counts as a first page, so a LOADING state with no data
            // shows the refresh spinner rather than a loading row.
            boolean isReset = true;
            if (data != null) {
                isReset = data.isFirstPage();
            }
            Status status = resource.getStatus();
            if (Intrinsics.areEqual(status, Status.LOADING.INSTANCE)) {
                if (isReset) {
                    ((SwipeRefreshLayout) findCachedViewById(ResourceIds.swipeRefreshLayout)).setRefreshing(true);
                } else {
                    // The same lazily held row is added here and removed on SUCCESS or ERROR, so
                    // remove finds it by identity.
                    getTransactionsAdapter().add(getLoadingItem());
                }
            } else if (Intrinsics.areEqual(status, Status.SUCCESS.INSTANCE)) {
                ((SwipeRefreshLayout) findCachedViewById(ResourceIds.swipeRefreshLayout)).setRefreshing(false);
                PagingResult result = resource.getData();
                if (result != null) {
                    TransactionsResponse transactions = (TransactionsResponse) result.getResult();
                    if (transactions != null) {
                        // A missing transaction list becomes an empty list, so a first page with
                        // no transactions still shows the header.
                        Iterable transactionList = resource.getData() != null ? transactions.getTransactions() : null;
                        if (transactionList == null) {
                            transactionList = CollectionsKt.emptyList();
                        }
                        // Sizes the list to the source's size when it is a Collection, and to 10
                        // otherwise.
                        Collection items = new ArrayList(CollectionsKt.collectionSizeOrDefault(transactionList, 10));

                        for (Object element : transactionList) {
                            TransactionItem item = new TransactionItem((TransactionDto) element);
                            items.add(item);
                        }

                        // For example, a refresh with three transactions leaves exactly a header
                        // plus three rows, while page two appends its rows after the earlier ones.
                        if (isReset) {
                            getTransactionsAdapter().clear();
                            getTransactionsAdapter().add(new HeaderItem(transactions));
                        } else {
                            // On later pages the loading row may already be gone. A failure here
                            // goes to Timber.e so the new items are still handed over.
                            try {
                                getTransactionsAdapter().remove(getLoadingItem());
                            } catch (Exception e) {
                                timber.log.Timber.e(e);
                            }
                        }

                        // New rows are always appended after what is already in the adapter, which
                        // keeps pages in the order they arrive.
                        getTransactionsAdapter().addAll(items);
                    }
                }
            } else if (Intrinsics.areEqual(status, Status.ERROR.INSTANCE)) {
                // On a failed later page only the loading row is removed, so rows already loaded
                // stay on screen.
                showError(resource.getError());
                ((SwipeRefreshLayout) findCachedViewById(ResourceIds.swipeRefreshLayout)).setRefreshing(false);
                if (!isReset) {
                    try {
                        getTransactionsAdapter().remove(getLoadingItem());
                    } catch (Exception e) {
                        timber.log.Timber.e(e);
                    }
                }
            }
        });
    }

    /**
     * Throws Kotlin's UninitializedPropertyAccessException when injection has not set the field;
     * the throw null after it is never reached.
     */
    public final ViewModelFactory getViewModelFactory() {
        ViewModelFactory factory = this.viewModelFactory;
        if (factory != null) {
            return factory;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
            throw null;
        }
    }

    private TransactionsViewModel getViewModel() {
        return (TransactionsViewModel) this.viewModel.getValue();
    }

    private GroupAdapter<com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder> getTransactionsAdapter() {
        return (GroupAdapter<com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder>) this.transactionsAdapter.getValue();
    }

    private LoadingItem getLoadingItem() {
        return (LoadingItem) this.loadingItem.getValue();
    }

    // Looks up views by id once and keeps them for later calls.
    public View findCachedViewById(int id) {
        // The map is created on the first lookup. A null result from findViewById is stored too,
        // and because get returns null for it, the view is searched again on the next call.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
