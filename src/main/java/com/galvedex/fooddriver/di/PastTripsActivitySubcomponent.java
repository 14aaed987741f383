/*
 * Injector for the past-trips screen; its builder acts as the factory that creates one per
 * activity.
 */
package com.galvedex.fooddriver.di;

import com.galvedex.fooddriver.ui.pasttrips.PastTripsActivity;

import dagger.android.AndroidInjector;

public interface PastTripsActivitySubcomponent extends AndroidInjector<PastTripsActivity> {

  interface Builder extends AndroidInjector.Factory<PastTripsActivity> {}
}
