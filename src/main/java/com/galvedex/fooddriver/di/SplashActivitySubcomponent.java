/*
 * Injector for the splash screen; its builder acts as the factory that creates one per activity.
 */
package com.galvedex.fooddriver.di;

import com.galvedex.fooddriver.ui.authentication.splash.SplashActivity;

import dagger.android.AndroidInjector;

public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {

    interface Builder extends AndroidInjector.Factory<SplashActivity> {

    }
}
