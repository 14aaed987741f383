/*
 * Injector for the rating screen; its builder acts as the factory that creates one per activity.
 */
package com.galvedex.fooddriver.di;

import com.galvedex.fooddriver.ui.rating.RatingActivity;

import dagger.android.AndroidInjector;

public interface RatingActivitySubcomponent extends AndroidInjector<RatingActivity> {

    interface Builder extends AndroidInjector.Factory<RatingActivity> {

    }
}
