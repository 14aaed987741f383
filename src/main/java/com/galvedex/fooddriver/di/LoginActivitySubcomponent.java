/*
 * Injector for the login screen; its builder acts as the factory that creates one per activity.
 */
package com.galvedex.fooddriver.di;

import com.galvedex.fooddriver.ui.authentication.login.LoginActivity;

import dagger.android.AndroidInjector;

public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {

    interface Builder extends AndroidInjector.Factory<LoginActivity> {

    }
}
