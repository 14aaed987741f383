/*
 * Injector for the main screen; its builder acts as the factory that creates one per activity.
 */
package com.galvedex.fooddriver.di;

import com.galvedex.fooddriver.ui.main.MainActivity;

import dagger.android.AndroidInjector;

public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {

    interface Builder extends AndroidInjector.Factory<MainActivity> {

    }
}
