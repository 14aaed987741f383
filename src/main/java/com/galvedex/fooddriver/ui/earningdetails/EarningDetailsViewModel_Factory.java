/*
 * Supplies EarningDetailsViewModel to dependency injection. The constructor and create only store
 * the ApiService provider, and nothing is resolved until get() passes the service to newInstance.
 */
package com.galvedex.fooddriver.ui.earningdetails;

import app.repository.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for EarningDetailsViewModel. Every get() reads the ApiService provider and builds a new view model.
 */
public final class EarningDetailsViewModel_Factory implements Factory<EarningDetailsViewModel> {

    private final Provider<ApiService> serviceProvider;

    public EarningDetailsViewModel_Factory(Provider<ApiService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static EarningDetailsViewModel_Factory create(Provider<ApiService> serviceProvider) {
        return new EarningDetailsViewModel_Factory(serviceProvider);
    }

    /**
     * Builds directly from a ready ApiService; get() goes through here so construction happens in
     * one place.
     */
    public static EarningDetailsViewModel newInstance(ApiService service) {
        return new EarningDetailsViewModel(service);
    }

    @Override
    public EarningDetailsViewModel get() {
        return newInstance(serviceProvider.get());
    }
}
