/*
 * Assigns the activity's public viewModelFactory field, which must happen before the activity
 * first reads its view model.
 */
package com.galvedex.fooddriver.ui.loginhistory;

import app.di.viewmodel.ViewModelFactory;

public final class LoginHistoryActivityInjector {

    public static void injectViewModelFactory(LoginHistoryActivity instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
