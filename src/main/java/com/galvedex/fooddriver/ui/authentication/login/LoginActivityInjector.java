/*
 * Static setter that assigns the ViewModelFactory field of a LoginActivity instance.
 */
package com.galvedex.fooddriver.ui.authentication.login;

import app.di.viewmodel.ViewModelFactory;

public final class LoginActivityInjector {
    public static void injectViewModelFactory(LoginActivity instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
