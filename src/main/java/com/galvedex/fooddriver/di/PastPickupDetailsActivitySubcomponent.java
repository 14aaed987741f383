/*
 * Injector for the past-pickup details screen; its builder acts as the factory that creates one
 * per activity.
 */
package com.galvedex.fooddriver.di;

import com.galvedex.fooddriver.ui.pastpickupdetails.PastPickupDetailsActivity;

import dagger.android.AndroidInjector;

public interface PastPickupDetailsActivitySubcomponent extends AndroidInjector<PastPickupDetailsActivity> {

  interface Builder extends AndroidInjector.Factory<PastPickupDetailsActivity> {}
}
