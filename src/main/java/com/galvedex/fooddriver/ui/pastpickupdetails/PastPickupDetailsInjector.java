package com.galvedex.fooddriver.ui.pastpickupdetails;

import app.di.viewmodel.ViewModelFactory;

public final class PastPickupDetailsInjector {
    /**
     * Writes the field directly, so viewModelFactory must stay non-private on the activity.
     */
    public static void injectViewModelFactory(PastPickupDetailsActivity pastPickupDetailsActivity, ViewModelFactory viewModelFactory) {
        pastPickupDetailsActivity.viewModelFactory = viewModelFactory;
    }
}
