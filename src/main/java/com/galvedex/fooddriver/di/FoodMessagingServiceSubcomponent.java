/*
 * Injector for the push-message service; its builder acts as the factory that creates one per
 * service.
 */
package com.galvedex.fooddriver.di;

import com.galvedex.fooddriver.services.FoodMessagingService;

import dagger.android.AndroidInjector;

public interface FoodMessagingServiceSubcomponent extends AndroidInjector<FoodMessagingService> {

    interface Builder extends AndroidInjector.Factory<FoodMessagingService> {

    }
}
