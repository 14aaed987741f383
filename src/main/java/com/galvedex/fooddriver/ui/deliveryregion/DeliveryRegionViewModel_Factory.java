/*
 * Supplies DeliveryRegionViewModel to dependency injection. The constructor and create only keep
 * the ApiService provider, and get() hands what it returns to newInstance, the one place the
 * constructor is called.
 */
package com.galvedex.fooddriver.ui.deliveryregion;

import app.repository.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for DeliveryRegionViewModel. Every get() reads the ApiService provider and builds a new view model.
 */
public final class DeliveryRegionViewModel_Factory implements Factory<DeliveryRegionViewModel> {

    private final Provider<ApiService> serviceProvider;

    public DeliveryRegionViewModel_Factory(Provider<ApiService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static DeliveryRegionViewModel_Factory create(Provider<ApiService> serviceProvider) {
        return new DeliveryRegionViewModel_Factory(serviceProvider);
    }

    /**
     * Takes a ready ApiService, for callers that already hold the service rather than a provider.
     */
    public static DeliveryRegionViewModel newInstance(ApiService service) {
        return new DeliveryRegionViewModel(service);
    }

    @Override
    public DeliveryRegionViewModel get() {
        return newInstance(serviceProvider.get());
    }
}
