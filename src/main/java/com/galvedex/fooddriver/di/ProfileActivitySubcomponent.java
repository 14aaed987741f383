/*
 * Injector for the profile screen; its builder acts as the factory that creates one per activity.
 */
package com.galvedex.fooddriver.di;

import com.galvedex.fooddriver.ui.profile.ProfileActivity;

import dagger.android.AndroidInjector;

public interface ProfileActivitySubcomponent extends AndroidInjector<ProfileActivity> {

    interface Builder extends AndroidInjector.Factory<ProfileActivity> {

    }
}
