/*
 * Injector for the pickup-request details screen; its builder acts as the factory that creates one
 * per activity.
 */
package com.galvedex.fooddriver.di;

import com.galvedex.fooddriver.ui.pickuprequestdetails.PickupRequestDetailsActivity;

import dagger.android.AndroidInjector;

public interface PickupRequestDetailsActivitySubcomponent extends AndroidInjector<PickupRequestDetailsActivity> {

  interface Builder extends AndroidInjector.Factory<PickupRequestDetailsActivity> {}
}
