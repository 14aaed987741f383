/*
 * Injector for the orders fragment; its builder acts as the factory that creates one per fragment.
 */
package com.galvedex.fooddriver.di;

import com.galvedex.fooddriver.orders.OrdersFragment;

import dagger.android.AndroidInjector;

public interface OrdersFragmentSubcomponent extends AndroidInjector<OrdersFragment> {

    interface Builder extends AndroidInjector.Factory<OrdersFragment> {

    }
}
