/*
 * Builds PickupRequestDetailsViewModel instances for Dagger. create wraps three providers in a
 * factory. Each get call reads an ApiService, a LocationStore and an Application from those
 * providers and passes them to newInstance, which calls the view model's constructor with them in
 * that order.
 */
package com.galvedex.fooddriver.ui.pickuprequestdetails;

import android.app.Application;

import app.repository.ApiService;
import app.repository.LocationStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PickupRequestDetailsViewModel_Factory implements Factory<PickupRequestDetailsViewModel> {
    private final Provider<Application> applicationProvider;
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<LocationStore> locationStoreProvider;

    /**
     * The parameter order is api service, location store, application, which is the same order
     * newInstance and the view model constructor use; the field declaration order differs but
     * plays no part.
     */
    public PickupRequestDetailsViewModel_Factory(Provider<ApiService> apiServiceProvider, Provider<LocationStore> locationStoreProvider, Provider<Application> applicationProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.locationStoreProvider = locationStoreProvider;
        this.applicationProvider = applicationProvider;
    }

    public static PickupRequestDetailsViewModel_Factory create(Provider<ApiService> apiServiceProvider, Provider<LocationStore> locationStoreProvider, Provider<Application> applicationProvider) {
        return new PickupRequestDetailsViewModel_Factory(apiServiceProvider, locationStoreProvider, applicationProvider);
    }

    public static PickupRequestDetailsViewModel newInstance(ApiService apiService, LocationStore locationStore, Application application) {
        return new PickupRequestDetailsViewModel(apiService, locationStore, application);
    }

    @Override
    public PickupRequestDetailsViewModel get() {
        // The providers are read on each call, not at construction, so every get builds a new view
        // model from whatever the providers supply at that moment.
        return newInstance(this.apiServiceProvider.get(), this.locationStoreProvider.get(), this.applicationProvider.get());
    }
}
