/*
 * Static setter that assigns the ViewModelFactory field of a ResetPasswordActivity instance.
 */
package com.galvedex.fooddriver.ui.authentication.resetpassword;

import app.di.viewmodel.ViewModelFactory;

public final class ResetPasswordActivityInjector {
    public static void injectViewModelFactory(ResetPasswordActivity instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
