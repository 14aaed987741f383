package com.galvedex.fooddriver.ui.earningdetails;

import app.di.viewmodel.ViewModelFactory;

public final class EarningDetailsActivityInjector {
    /**
     * Writes the field directly, so viewModelFactory must stay non-private on the activity.
     */
    public static void injectViewModelFactory(EarningDetailsActivity earningDetailsActivity, ViewModelFactory viewModelFactory) {
        earningDetailsActivity.viewModelFactory = viewModelFactory;
    }
}
