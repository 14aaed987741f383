/*
 * Injector for the ready-orders screen; its builder acts as the factory that creates one per
 * activity.
 */
package com.galvedex.fooddriver.di;

import com.galvedex.fooddriver.ui.ordersready.OrdersReadyActivity;

import dagger.android.AndroidInjector;

public interface OrdersReadyActivitySubcomponent extends AndroidInjector<OrdersReadyActivity> {

    interface Builder extends AndroidInjector.Factory<OrdersReadyActivity> {

    }
}
