package com.galvedex.fooddriver.ui.deliveryregion;

import app.di.viewmodel.ViewModelFactory;

public final class DeliveryRegionActivity_MembersInjector {
    /**
     * Writes the field directly, so viewModelFactory must stay non-private on the activity.
     */
    public static void injectViewModelFactory(DeliveryRegionActivity deliveryRegionActivity, ViewModelFactory viewModelFactory) {
        deliveryRegionActivity.viewModelFactory = viewModelFactory;
    }
}
