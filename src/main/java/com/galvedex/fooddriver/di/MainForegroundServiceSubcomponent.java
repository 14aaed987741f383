/*
 * Injector for the main foreground service; its builder acts as the factory that creates one per
 * service.
 */
package com.galvedex.fooddriver.di;

import com.galvedex.fooddriver.services.MainForegroundService;

import dagger.android.AndroidInjector;

public interface MainForegroundServiceSubcomponent extends AndroidInjector<MainForegroundService> {

    interface Builder extends AndroidInjector.Factory<MainForegroundService> {

    }
}
