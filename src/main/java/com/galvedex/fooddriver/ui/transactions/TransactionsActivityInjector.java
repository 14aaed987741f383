/*
 * Writes the activity's ViewModelFactory field from outside the class; this must happen before the
 * activity first reads its view model, or getViewModelFactory throws.
 */
package com.galvedex.fooddriver.ui.transactions;

import app.di.viewmodel.ViewModelFactory;

public final class TransactionsActivityInjector {

    public static void injectViewModelFactory(TransactionsActivity instance,
                                              ViewModelFactory viewModelFactory) {
        instance.viewModelFactory =
                viewModelFactory;
    }
}
