/*
 * Injector for the language-change screen; its builder acts as the factory that creates one per
 * activity.
 */
package com.galvedex.fooddriver.di;

import com.galvedex.fooddriver.ui.changeLanguage.ChangeLanguageActivity;

import dagger.android.AndroidInjector;

public interface ChangeLanguageActivitySubcomponent extends AndroidInjector<ChangeLanguageActivity> {

    interface Builder extends AndroidInjector.Factory<ChangeLanguageActivity> {

    }
}
