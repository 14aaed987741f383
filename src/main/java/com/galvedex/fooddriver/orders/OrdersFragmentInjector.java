/*
 * Sets an OrdersFragment's viewModelFactory field directly, so that field must be reachable from
 * this package.
 */
package com.galvedex.fooddriver.orders;

import app.di.viewmodel.ViewModelFactory;

public final class OrdersFragmentInjector {
  public static void injectViewModelFactory(OrdersFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
