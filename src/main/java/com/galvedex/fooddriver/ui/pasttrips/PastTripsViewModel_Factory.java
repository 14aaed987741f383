/*
 * Lets the injection graph build PastTripsViewModel from its single ApiService dependency.
 */
package com.galvedex.fooddriver.ui.pasttrips;

import app.repository.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for PastTripsViewModel. Every get() reads the ApiService provider and builds a new view model.
 */
public final class PastTripsViewModel_Factory implements Factory<PastTripsViewModel> {

    private final Provider<ApiService> serviceProvider;

    public PastTripsViewModel_Factory(Provider<ApiService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    /**
     * Only wraps the provider; nothing is resolved until get() is called.
     */
    public static PastTripsViewModel_Factory create(Provider<ApiService> serviceProvider) {
        return new PastTripsViewModel_Factory(serviceProvider);
    }

    /**
     * Builds the view model directly from an ApiService the caller already holds.
     */
    public static PastTripsViewModel newInstance(ApiService service) {
        return new PastTripsViewModel(service);
    }

    @Override
    public PastTripsViewModel get() {
        return newInstance(serviceProvider.get());
    }
}
