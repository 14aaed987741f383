/*
 * Sets the view model factory on an OrdersReadyFragment by writing its public viewModelFactory
 * field directly.
 */
package com.galvedex.fooddriver.ui.ordersready;

import app.di.viewmodel.ViewModelFactory;

public final class OrdersReadyFragmentInjector {
  public static void injectViewModelFactory(OrdersReadyFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
