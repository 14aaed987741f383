/*
 * Injector for the reset-password verification fragment; its builder acts as the factory that
 * creates one per fragment instance.
 */
package com.galvedex.fooddriver.di;

import com.galvedex.fooddriver.ui.authentication.resetpassword.ResetPasswordVerificationFragment;

import dagger.android.AndroidInjector;

public interface ResetPasswordFragmentSubcomponent extends AndroidInjector<ResetPasswordVerificationFragment> {

  interface Builder extends AndroidInjector.Factory<ResetPasswordVerificationFragment> {}
}
