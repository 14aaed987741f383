/*
 * Static setter that assigns the ViewModelFactory field of a ResetPasswordVerificationFragment
 * instance.
 */
package com.galvedex.fooddriver.ui.authentication.resetpassword;

import app.di.viewmodel.ViewModelFactory;

public final class ResetPasswordVerificationFragmentInjector {
    public static void injectViewModelFactory(ResetPasswordVerificationFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
