/*
 * Injector for the reset-password screen; its builder acts as the factory that creates one per
 * activity instance.
 */
package com.galvedex.fooddriver.di;

import com.galvedex.fooddriver.ui.authentication.resetpassword.ResetPasswordActivity;

import dagger.android.AndroidInjector;

public interface ResetPasswordActivitySubcomponent extends AndroidInjector<ResetPasswordActivity> {

    interface Builder extends AndroidInjector.Factory<ResetPasswordActivity> {

    }
}
