package com.galvedex.fooddriver.ui.changepassword;

import app.di.viewmodel.ViewModelFactory;

public final class ChangePasswordActivityInjector {
    /**
     * Writes the field directly, so viewModelFactory must stay non-private on the activity.
     */
    public static void injectViewModelFactory(ChangePasswordActivity changePasswordActivity, ViewModelFactory viewModelFactory) {
        changePasswordActivity.viewModelFactory = viewModelFactory;
    }
}
