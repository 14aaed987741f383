/*
 * Writes a ViewModelFactory into ProfileActivity's public field, where the activity's lazy view
 * model reads it.
 */
package com.galvedex.fooddriver.ui.profile;

import app.di.viewmodel.ViewModelFactory;

public final class ProfileActivityInjector {
    public static void injectViewModelFactory(ProfileActivity profileActivity, ViewModelFactory viewModelFactory) {
        profileActivity.viewModelFactory = viewModelFactory;
    }
}
