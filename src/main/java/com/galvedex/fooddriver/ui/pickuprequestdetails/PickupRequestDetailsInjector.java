/*
 * Hands a ViewModelFactory to a PickupRequestDetailsActivity by writing it straight into the
 * activity's public viewModelFactory field.
 */
package com.galvedex.fooddriver.ui.pickuprequestdetails;

import app.di.viewmodel.ViewModelFactory;

public final class PickupRequestDetailsInjector {
    public static void injectViewModelFactory(PickupRequestDetailsActivity pickupRequestDetailsActivity, ViewModelFactory viewModelFactory) {
        pickupRequestDetailsActivity.viewModelFactory = viewModelFactory;
    }
}
