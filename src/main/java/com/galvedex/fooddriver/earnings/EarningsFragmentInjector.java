/*
 * Sets an EarningsFragment's view model factory, which must happen before its view model is first
 * requested.
 */
package com.galvedex.fooddriver.earnings;

import app.di.viewmodel.ViewModelFactory;

public final class EarningsFragmentInjector {

    public static void injectViewModelFactory(EarningsFragment instance, ViewModelFactory factory){
        instance.viewModelFactory=factory;
    }

}
