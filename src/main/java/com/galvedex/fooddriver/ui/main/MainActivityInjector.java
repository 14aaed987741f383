/*
 * Assigns MainActivity's factory; must run before its view model is first requested.
 */
package com.galvedex.fooddriver.ui.main;

import app.di.viewmodel.ViewModelFactory;

public final class MainActivityInjector {

    public static void injectViewModelFactory(MainActivity activity, ViewModelFactory factory) {
        activity.viewModelFactory = factory;
    }
}
