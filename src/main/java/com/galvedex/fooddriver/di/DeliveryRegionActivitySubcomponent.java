/*
 * Injector for the delivery-region screen; its builder acts as the factory that creates one per
 * activity.
 */
package com.galvedex.fooddriver.di;

import com.galvedex.fooddriver.ui.deliveryregion.DeliveryRegionActivity;

import dagger.android.AndroidInjector;

public interface DeliveryRegionActivitySubcomponent extends AndroidInjector<DeliveryRegionActivity> {

    interface Builder extends AndroidInjector.Factory<DeliveryRegionActivity> {

    }
}
