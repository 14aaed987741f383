package com.galvedex.fooddriver.ui.rating;

import app.di.viewmodel.ViewModelFactory;

public final class RatingActivityInjector {
    /**
     * Writes the field directly, so viewModelFactory must stay non-private on the activity.
     */
    public static void injectViewModelFactory(RatingActivity ratingActivity, ViewModelFactory viewModelFactory) {
        ratingActivity.viewModelFactory = viewModelFactory;
    }
}
