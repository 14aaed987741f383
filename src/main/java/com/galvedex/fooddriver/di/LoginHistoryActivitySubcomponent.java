/*
 * Injector for the login-history screen; its builder acts as the factory that creates one per
 * activity.
 */
package com.galvedex.fooddriver.di;

import com.galvedex.fooddriver.ui.loginhistory.LoginHistoryActivity;

import dagger.android.AndroidInjector;

public interface LoginHistoryActivitySubcomponent extends AndroidInjector<LoginHistoryActivity> {

    interface Builder extends AndroidInjector.Factory<LoginHistoryActivity> {

    }
}
