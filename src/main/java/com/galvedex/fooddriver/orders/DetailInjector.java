package com.galvedex.fooddriver.orders;

import app.di.viewmodel.ViewModelFactory;

public final class DetailInjector {
  /**
   * Assigns the factory straight to the fragment's field, which stays unset until this runs.
   */
  public static void inject(OrdersFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
