/*
 * Lets the injection graph build RatingViewModel from its single ApiService dependency.
 */
package com.galvedex.fooddriver.ui.rating;

import app.repository.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for RatingViewModel. Every get() reads the ApiService provider and builds a new view model.
 */
public final class RatingViewModel_Factory implements Factory<RatingViewModel> {

    private final Provider<ApiService> serviceProvider;

    public RatingViewModel_Factory(Provider<ApiService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    /**
     * Only wraps the provider; the ApiService is resolved later, in get().
     */
    public static RatingViewModel_Factory create(Provider<ApiService> serviceProvider) {
        return new RatingViewModel_Factory(serviceProvider);
    }

    /**
     * Calls the constructor directly with an ApiService the caller already holds.
     */
    public static RatingViewModel newInstance(ApiService service) {
        return new RatingViewModel(service);
    }

    @Override
    public RatingViewModel get() {
        return newInstance(serviceProvider.get());
    }
}
