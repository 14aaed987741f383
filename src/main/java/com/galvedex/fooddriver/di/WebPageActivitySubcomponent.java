/*
 * Injector for the web-page screen; its builder acts as the factory that creates one per activity.
 */
package com.galvedex.fooddriver.di;

import com.galvedex.fooddriver.ui.webpage.WebPageActivity;

import dagger.android.AndroidInjector;

public interface WebPageActivitySubcomponent extends AndroidInjector<WebPageActivity> {

    interface Builder extends AndroidInjector.Factory<WebPageActivity> {

    }
}
