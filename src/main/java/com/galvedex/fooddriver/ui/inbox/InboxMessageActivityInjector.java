/*
 * Assigns the activity's public viewModelFactory field, which must happen before the activity
 * first reads its view model.
 */
package com.galvedex.fooddriver.ui.inbox;

import app.di.viewmodel.ViewModelFactory;

public final class InboxMessageActivityInjector {

    public static void injectViewModelFactory(InboxMessageActivity instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
