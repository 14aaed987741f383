/*
 * Static setter that assigns the ViewModelFactory field of a SplashActivity instance.
 */
package com.galvedex.fooddriver.ui.authentication.splash;

import app.di.viewmodel.ViewModelFactory;

public final class SplashActivityInjector {
    public static void injectViewModelFactory(SplashActivity instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
