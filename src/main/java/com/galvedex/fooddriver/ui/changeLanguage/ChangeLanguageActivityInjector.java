/*
 * Static setter that assigns the ViewModelFactory field of a ChangeLanguageActivity instance.
 */
package com.galvedex.fooddriver.ui.changeLanguage;

import app.di.viewmodel.ViewModelFactory;

public final class ChangeLanguageActivityInjector {
    public static void injectViewModelFactory(ChangeLanguageActivity instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
