/*
 * Supplies LoginHistoryViewModel to dependency injection. The constructor and create keep the
 * ApiService provider unresolved, and get() resolves it and builds through newInstance.
 */
package com.galvedex.fooddriver.ui.loginhistory;

import app.repository.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for LoginHistoryViewModel. Every get() reads the ApiService provider and builds a
 * new view model.
 */
public final class LoginHistoryViewModel_Factory implements Factory<LoginHistoryViewModel> {

    private final Provider<ApiService> serviceProvider;

    public LoginHistoryViewModel_Factory(Provider<ApiService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static LoginHistoryViewModel_Factory create(Provider<ApiService> serviceProvider) {
        return new LoginHistoryViewModel_Factory(serviceProvider);
    }

    /**
     * Accepts the service itself instead of a provider, for callers that already hold one.
     */
    public static LoginHistoryViewModel newInstance(ApiService service) {
        return new LoginHistoryViewModel(service);
    }

    @Override
    public LoginHistoryViewModel get() {
        return newInstance(serviceProvider.get());
    }
}
