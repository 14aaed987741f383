/*
 * Main screen holding the orders, earnings and account tabs in one container, switched by the
 * bottom navigation through a FragmentSwitcher keyed by tag. It inherits the location flow and
 * starts it whenever the view model reports online as true. A pickup in an intent extra is
 * forwarded to the orders fragment on a fresh launch and on a new intent; the selected tab tag
 * survives recreation, and back needs two presses within two seconds.
 */
package com.galvedex.fooddriver.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.di.viewmodel.ViewModelFactory;
import app.context.ContextUtilsKt;

import com.galvedex.fooddriver.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.galvedex.data.models.response.PickupDto;
import com.galvedex.fooddriver.ResourceIds;
import com.galvedex.fooddriver.helpers.FragmentSwitcher;
import com.galvedex.fooddriver.account.AccountFragment;
import com.galvedex.fooddriver.earnings.EarningsFragment;
import com.galvedex.fooddriver.orders.OrdersFragment;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

public final class MainActivity extends LocationServiceActivity {

    private static final String KEY_SELECTED_FRAGMENT_TAG = "KEY_SELECTED_FRAGMENT_TAG";

    /**
     * Window in milliseconds: a second back press within 2000 ms of the first one exits.
     */
    private static final long BACK_PRESS_TIME_DIFFERENCE = 2000;

    /**
     * Set from outside by MainActivityInjector and must be in place before the view model is first
     * requested.
     */
    public ViewModelFactory viewModelFactory;

    private long lastBackPressTime;
    private HashMap<Integer, View> viewCache;

    private final Lazy<MainViewModel> mainViewModel;
    private final Lazy<FragmentSwitcher> fragmentNavigator;

    public MainActivity() {
        // Both are created on first use, so viewModelFactory only needs to be set before onCreate
        // observes the view model.
        mainViewModel = LazyKt.lazy(() -> new ViewModelProvider(this, getViewModelFactory()).get(MainViewModel.class));
        fragmentNavigator = LazyKt.lazy(() -> new FragmentSwitcher(getSupportFragmentManager(), R.id.flMainContainer));
    }

    public final ViewModelFactory getViewModelFactory() {
        return viewModelFactory;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Only a fresh start adds the orders tab; after recreation the fragment manager restores
        // the fragments, and only the current tag is reloaded.
        if (savedInstanceState == null) {
            getFragmentNavigator().showFragment(new OrdersFragment(), "OrdersFragment");
            // A pickup sent with CLEAR_TASK|NEW_TASK creates this activity, so it is read here
            // too, once the orders tab has its view.
            findCachedViewById(R.id.flMainContainer).post(() -> showPickup(getIntent()));
        } else {
            getFragmentNavigator().setCurrentTag(savedInstanceState.getString(KEY_SELECTED_FRAGMENT_TAG));
        }
        setupBottomNavigation();
        observeLocationState();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The activity is reused here, so the pickup is forwarded at once, without the post used
        // in onCreate.
        showPickup(intent);
    }

    private void showPickup(Intent intent) {
        // A missing extra, a null pickup or an absent orders fragment all end silently.
        if (intent != null && intent.hasExtra("EXTRA_PICKUP")) {
            PickupDto pickup = intent.getParcelableExtra("EXTRA_PICKUP");
            if (pickup != null) {
                Fragment fragment = getSupportFragmentManager().findFragmentByTag("OrdersFragment");
                if (fragment instanceof OrdersFragment) {
                    ((OrdersFragment) fragment).showPickups(CollectionsKt.listOf(pickup));
                }
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_SELECTED_FRAGMENT_TAG, getFragmentNavigator().getCurrentTag());
    }

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // Example: a press at 10,000 ms stores that time; a press at 11,500 ms exits because
        // 12,000 > 11,500, while one at 12,500 ms only toasts again and resets the time.
        if (lastBackPressTime + BACK_PRESS_TIME_DIFFERENCE > currentTime) {
            super.onBackPressed();
        } else {
            ContextUtilsKt.shortToast(this, R.string.main_message_press_back_again_to_exit);
            lastBackPressTime = currentTime;
        }
    }

    private void setupBottomNavigation() {
        ((BottomNavigationView) findCachedViewById(ResourceIds.bottomNavigationView))
                .setOnNavigationItemSelectedListener(menuItem -> {
                    switch (menuItem.getItemId()) {
                        case R.id.itemAccount:
                            // These tags must match the ones used in onCreate and showPickup,
                            // which finds the orders fragment by the same string.
                            if (!getFragmentNavigator().restoreFragment("AccountFragment")) {
                                getFragmentNavigator().showFragment(new AccountFragment(), "AccountFragment");
                            }
                            break;
                        case R.id.itemEarnings:
                            if (!getFragmentNavigator().restoreFragment("EarningsFragment")) {
                                getFragmentNavigator().showFragment(new EarningsFragment(), "EarningsFragment");
                            }
                            break;
                        case R.id.itemOrders:
                            if (!getFragmentNavigator().restoreFragment("OrdersFragment")) {
                                getFragmentNavigator().showFragment(new OrdersFragment(), "OrdersFragment");
                            }
                            break;
                        default:
                            break;
                    }
                    return true;
                });
    }

    private void observeLocationState() {
        getMainViewModel().getOnlineLiveData().observe(this, resource -> {
            // Only a non-null resource whose data is TRUE starts the flow; false or null data does
            // nothing, and going offline triggers nothing in this class.
            if (resource != null && Boolean.TRUE.equals(resource.getData())) {
                LocationPermissions.startLocationUpdatesWithPermissionCheck(this);
            }
        });
    }

    private FragmentSwitcher getFragmentNavigator() {
        return fragmentNavigator.getValue();
    }

    private MainViewModel getMainViewModel() {
        return mainViewModel.getValue();
    }

    // Looks up a view once and keeps it for later calls with the same id
    public View findCachedViewById(int id) {
        // The cache is created on first use; a null result from findViewById is stored but reads
        // the same as a miss, so it is searched again on the next call.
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
