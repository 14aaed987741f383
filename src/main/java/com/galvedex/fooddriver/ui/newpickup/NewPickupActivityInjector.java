/*
 * Sets the view model factory on a NewPickupActivity by writing its viewModelFactory field
 * directly.
 */
package com.galvedex.fooddriver.ui.newpickup;

import app.di.viewmodel.ViewModelFactory;

public final class NewPickupActivityInjector {
  public static void injectViewModelFactory(NewPickupActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
