/*
 * Injector for the new-pickup screen; its builder acts as the factory that creates one per
 * activity.
 */
package com.galvedex.fooddriver.di;

import com.galvedex.fooddriver.ui.newpickup.NewPickupActivity;

import dagger.android.AndroidInjector;

public interface NewPickupActivitySubcomponent extends AndroidInjector<NewPickupActivity> {

  interface Builder extends AndroidInjector.Factory<NewPickupActivity> {}
}
