/*
 * Injector for the earning-details screen; its builder acts as the factory that creates one per
 * activity.
 */
package com.galvedex.fooddriver.di;

import com.galvedex.fooddriver.ui.earningdetails.EarningDetailsActivity;

import dagger.android.AndroidInjector;

public interface EarningDetailsActivitySubcomponent extends AndroidInjector<EarningDetailsActivity> {

  interface Builder extends AndroidInjector.Factory<EarningDetailsActivity> {}
}
