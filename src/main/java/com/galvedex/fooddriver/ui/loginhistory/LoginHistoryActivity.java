/*
 * Shows a paged list of login-history entries from LoginHistoryViewModel in a Groupie
 * RecyclerView, with pull-to-refresh, loading more on scroll, and a date picker that sets or
 * clears the view model's start date. onCreate sets the layout, wires the listeners and the
 * adapter, registers the observer, then asks for the first page. Each Resource emission is routed
 * by status and by whether its paging data is a first page: first pages drive the swipe spinner
 * and replace the list, while later pages are appended behind one shared loading row. After a
 * success a ViewFlipper shows child 1 when the adapter is empty and child 0 otherwise.
 */
package com.galvedex.fooddriver.ui.loginhistory;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ViewFlipper;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.di.viewmodel.ViewModelFactory;
import app.context.ContextUtilsKt;
import app.context.RecyclerViewExtensionsKt;

import com.galvedex.fooddriver.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galvedex.data.models.PagingResult;
import com.galvedex.data.models.Resource;
import com.galvedex.data.models.Status;
import com.galvedex.data.models.response.LoginHistoryDto;
import com.galvedex.fooddriver.ResourceIds;
import com.galvedex.fooddriver.ui.loginhistory.items.LoadingItem;
import com.galvedex.fooddriver.ui.loginhistory.items.LoginHistoryItem;

import app.core.ui.base.BaseActivity;
import com.xwray.groupie.GroupAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.threeten.bp.LocalDate;

import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

public final class LoginHistoryActivity extends BaseActivity
{

    /**
     * Created on first access with the injected factory, so viewModelFactory must be assigned
     * before the view model is first read.
     */
    private final Lazy<LoginHistoryViewModel> viewModel;

    /**
     * Public so LoginHistoryActivityInjector can assign it; it stays null until then.
     */
    public ViewModelFactory viewModelFactory;

    /**
     * One LoadingItem, created lazily and reused. The same object goes to add while a later page
     * loads and to remove on success or error.
     */
    private final Lazy<LoadingItem> loadingItem;

    /**
     * Assigned in setupRecyclerView, which onCreate calls before observeState registers the
     * observer that reads it.
     */
    private GroupAdapter<com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder> loginHistoryAdapter;

    private HashMap<Integer, View> viewCache;

    public LoginHistoryActivity()
    {
        super();
        viewModel = LazyKt.lazy(new Function0<LoginHistoryViewModel>()
        {
            @Override
            public final LoginHistoryViewModel invoke()
            {
                final LoginHistoryActivity activity = LoginHistoryActivity.this;
                return new ViewModelProvider(activity, activity.getViewModelFactory()).
                        get(LoginHistoryViewModel.class);
            }
        });
        loadingItem = LazyKt.lazy(LoadingItemProvider.INSTANCE);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login_history);

        setupListeners();

        setupRecyclerView();

        observeState();

        // The first load resets the list, the same as a pull-to-refresh.
        refresh(true);
    }

    /**
     * resetList is true for the first load and for pull-to-refresh, and false for loading more on
     * scroll. When the network check fails the view model is not called and the swipe spinner is
     * stopped so it does not keep spinning.
     */
    private void refresh(boolean resetList)
    {
        if (ContextUtilsKt.isNetworkActiveOrToast(this))
        {
            getViewModel().loadLoginHistory(resetList);
        }
        else
        {
            final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findCachedViewById(ResourceIds.swipeRefreshLayout);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    private LoadingItem getLoadingItem()
    {
        return loadingItem.getValue();
    }

    private LoginHistoryViewModel getViewModel()
    {
        return viewModel.getValue();
    }

    private void setupListeners()
    {
        ((MaterialButton) findCachedViewById(ResourceIds.btnBack)).
                setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public final void onClick(View v)
                    {
                        finish();
                    }
                });

        final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findCachedViewById(ResourceIds.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public final void onRefresh()
            {
                refresh(true);
            }
        });

        final FloatingActionButton fabCalendar = (FloatingActionButton) findCachedViewById(ResourceIds.fabCalendar);
        fabCalendar.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public final void onClick(View v)
            {
                // The picker opens on the current start date, or on today when no start date is
                // set.
                final ZonedDateTime startDate = getViewModel().getStartDate();

                final int year;
                final int month;
                final int dayOfMonth;

                // DatePickerDialog expects zero-based months
                if (startDate == null)
                {
                    final LocalDate currentDate = LocalDate.now();

                    year = currentDate.getYear();
                    // For example, May gives getMonthValue 5, which is passed to the picker as 4.
                    month = currentDate.getMonthValue() - 1;
                    dayOfMonth = currentDate.getDayOfMonth();
                }
                else
                {
                    year = startDate.getYear();
                    month = startDate.getMonthValue() - 1;
                    dayOfMonth = startDate.getDayOfMonth();
                }

                final DatePickerDialog datePickerDialog = new DatePickerDialog(LoginHistoryActivity.this, R.style.AppDateTimePicker, new DatePickerDialog.OnDateSetListener()
                {
                    @Override
                    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth)
                    {
                        // Converts back from the picker's zero-based month, so 4 becomes May, at
                        // midnight in the device's default zone.
                        final ZonedDateTime selectedDate = ZonedDateTime.
                                of(year, month + 1, dayOfMonth,
                                        0, 0, 0, 0,
                                        ZoneId.systemDefault());

                        // The selected date is applied only when the network check passes;
                        // otherwise it is dropped.
                        if (ContextUtilsKt.isNetworkActiveOrToast(LoginHistoryActivity.this))
                        {
                            getViewModel().setStartDate(selectedDate);
                        }
                    }
                }, year, month, dayOfMonth);

                // The neutral reset button clears the start date, behind the same network check.
                datePickerDialog.setButton(DatePickerDialog.BUTTON_NEUTRAL, getString(R.string.btn_reset), new DialogInterface.OnClickListener()
                {
                    @Override
                    public final void onClick(final DialogInterface dialog, final int which)
                    {
                        if (ContextUtilsKt.isNetworkActiveOrToast(LoginHistoryActivity.this))
                        {
                            getViewModel().setStartDate(null);
                        }
                    }
                });

                final DatePicker datePicker = datePickerDialog.getDatePicker();
                // Days after the current moment cannot be picked.
                datePicker.setMaxDate(System.currentTimeMillis());

                datePickerDialog.show();
            }
        });
    }

    private void setupRecyclerView()
    {
        loginHistoryAdapter = new GroupAdapter<>();
        final RecyclerView rvLoginHistory = (RecyclerView) findCachedViewById(ResourceIds.rvLoginHistory);
        rvLoginHistory.setAdapter(loginHistoryAdapter);
        ((RecyclerView) findCachedViewById(ResourceIds.rvLoginHistory)).addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);

                // Runs on every scroll event. When the list cannot scroll further down, the view
                // model reports more pages and the network is up, it asks for the next page
                // without resetting the list.
                if (RecyclerViewExtensionsKt.cannotScrollBottom(recyclerView) && getViewModel().canLoadMore() && ContextUtilsKt.isNetworkActive(LoginHistoryActivity.this))
                {
                    refresh(false);
                }
            }
        });
    }

    private void observeState()
    {
        getViewModel().getLoginHistory().observe(this, new Observer<Resource<? extends PagingResult<? extends List<? extends LoginHistoryDto>>>>()
        {
            @Override
            public final void onChanged(final Resource<? extends PagingResult<? extends List<? extends LoginHistoryDto>>> resource)
            {
                if (resource != null)
                {
                    final Status status = resource.getStatus();

                    if (Objects.equals(status, Status.LOADING.INSTANCE))
                    {
                        final PagingResult<? extends List<? extends LoginHistoryDto>> paging = resource.getData();
                        // Here missing paging data counts as a later page, so the loading row is
                        // appended instead of starting the spinner.
                        final boolean isFirstPage = paging != null && paging.isFirstPage();
                        if (isFirstPage)
                        {
                            final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findCachedViewById(ResourceIds.swipeRefreshLayout);
                            swipeRefreshLayout.setRefreshing(true);
                        }
                        else
                        {
                            // Always the same lazily created LoadingItem, so the SUCCESS and ERROR
                            // branches can remove this exact object.
                            loginHistoryAdapter.add(getLoadingItem());
                        }
                    }
                    else if (Objects.equals(status, Status.SUCCESS.INSTANCE))
                    {
                        ((FloatingActionButton) findCachedViewById(ResourceIds.fabCalendar)).show();

                        final PagingResult<? extends List<? extends LoginHistoryDto>> paging = resource.getData();
                        // Missing paging data counts as a first page here, so the list is cleared
                        // before the new rows are added.
                        final boolean isFirstPage = paging == null ? true : paging.isFirstPage();

                        final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findCachedViewById(ResourceIds.swipeRefreshLayout);
                        swipeRefreshLayout.setRefreshing(false);

                        final PagingResult<? extends List<? extends LoginHistoryDto>> current = resource.getData();
                        // A missing result list adds nothing, so an empty first page leaves the
                        // adapter empty.
                        final List<? extends LoginHistoryDto> history = current == null ? null : current.getResult();
                        final Collection<LoginHistoryItem> items;
                        if (history != null)
                        {
                            items = new ArrayList<>(history.size());
                            for (final LoginHistoryDto dto : history)
                            {
                                items.add(new LoginHistoryItem(dto));
                            }
                        }
                        else
                        {
                            items = null;
                        }

                        // A first page calls clear; a later page passes the loading item to remove. New
                        // items are added only after that.
                        if (isFirstPage)
                        {
                            loginHistoryAdapter.clear();
                        }
                        else
                        {
                            loginHistoryAdapter.remove(getLoadingItem());
                        }

                        // For example, a first page of 20 clears the list and adds 20 rows, and a
                        // following page of 20 removes the loading row and brings the total to 40.
                        loginHistoryAdapter.addAll(items == null ? Collections.<LoginHistoryItem>emptyList() : items);

                        // Checked after the rows are added, so an empty first page switches to
                        // child 1.
                        if (loginHistoryAdapter.getItemCount() == 0)
                        {
                            final ViewFlipper viewFlipper = (ViewFlipper) findCachedViewById(ResourceIds.viewFlipper);
                            viewFlipper.setDisplayedChild(1);
                        }
                        else
                        {
                            final ViewFlipper viewFlipper = (ViewFlipper) findCachedViewById(ResourceIds.viewFlipper);
                            viewFlipper.setDisplayedChild(0);
                        }
                    }
                    else if (Objects.equals(status, Status.ERROR.INSTANCE))
                    {
                        final PagingResult<? extends List<? extends LoginHistoryDto>> paging = resource.getData();
                        // Missing paging data counts as a first page, so no loading row is
                        // removed.
                        final boolean isFirstPage = paging == null ? true : paging.isFirstPage();

                        // Only a later page passes the loading item to remove here. In every case the
                        // existing rows stay and the spinner is stopped.
                        if (!isFirstPage)
                        {
                            loginHistoryAdapter.remove(getLoadingItem());
                        }

                        final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findCachedViewById(ResourceIds.swipeRefreshLayout);
                        swipeRefreshLayout.setRefreshing(false);

                        // showError is inherited from BaseActivity.
                        showError(resource.getError());
                    }
                }
            }
        });
    }

    public ViewModelFactory getViewModelFactory()
    {
        return viewModelFactory;
    }

    /**
     * Same lazy view cache as in the inbox screen: a hit is returned directly, and a null lookup
     * is stored but looked up again on later calls.
     */
    public View findCachedViewById(int id)
    {
        if (this.viewCache == null)
        {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(Integer.valueOf(id));
        if (view != null)
        {
            return view;
        }
        view = findViewById(id);
        this.viewCache.put(Integer.valueOf(id), view);
        return view;
    }
}
