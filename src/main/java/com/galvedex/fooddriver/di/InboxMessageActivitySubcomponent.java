/*
 * Injector for the inbox message screen; its builder acts as the factory that creates one per
 * activity.
 */
package com.galvedex.fooddriver.di;

import com.galvedex.fooddriver.ui.inbox.InboxMessageActivity;

import dagger.android.AndroidInjector;

public interface InboxMessageActivitySubcomponent extends AndroidInjector<InboxMessageActivity> {

    interface Builder extends AndroidInjector.Factory<InboxMessageActivity> {

    }
}
