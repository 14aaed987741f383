/*
 * Injector for the ready-orders fragment; its builder acts as the factory that creates one per
 * fragment instance.
 */
package com.galvedex.fooddriver.di;

import com.galvedex.fooddriver.ui.ordersready.OrdersReadyFragment;

import dagger.android.AndroidInjector;

public interface OrdersReadyFragmentSubcomponent extends AndroidInjector<OrdersReadyFragment> {

    interface Builder extends AndroidInjector.Factory<OrdersReadyFragment> {

    }
}
