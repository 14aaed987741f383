/*
 * Injector for the password-change screen; its builder acts as the factory that creates one per
 * activity.
 */
package com.galvedex.fooddriver.di;

import com.galvedex.fooddriver.ui.changepassword.ChangePasswordActivity;

import dagger.android.AndroidInjector;

public interface ChangePasswordActivitySubcomponent extends AndroidInjector<ChangePasswordActivity> {

    interface Builder extends AndroidInjector.Factory<ChangePasswordActivity> {

    }
}
