package com.galvedex.fooddriver.ui.pasttrips;

import app.di.viewmodel.ViewModelFactory;

public final class PastTripsInjector {
    /**
     * Writes the field directly, so viewModelFactory must stay non-private on the activity.
     */
    public static void injectViewModelFactory(PastTripsActivity pastTripsActivity, ViewModelFactory viewModelFactory) {
        pastTripsActivity.viewModelFactory = viewModelFactory;
    }
}
