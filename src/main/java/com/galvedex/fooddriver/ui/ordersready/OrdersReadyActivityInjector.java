/*
 * Sets the view model factory on an OrdersReadyActivity by writing its viewModelFactory field
 * directly.
 */
package com.galvedex.fooddriver.ui.ordersready;

import app.di.viewmodel.ViewModelFactory;

public final class OrdersReadyActivityInjector {
  public static void injectViewModelFactory(OrdersReadyActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
