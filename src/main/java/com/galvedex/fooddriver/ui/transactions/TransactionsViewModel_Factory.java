/*
 * Supplies TransactionsViewModel to the injection graph. create() wraps an ApiService provider,
 * and get() resolves it and passes it to newInstance(), which calls the constructor.
 */
package com.galvedex.fooddriver.ui.transactions;

import app.repository.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionsViewModel_Factory implements Factory<TransactionsViewModel> {
    private final Provider<ApiService> apiServiceProvider;

    public TransactionsViewModel_Factory(Provider<ApiService> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    /**
     * Resolves the provider on each call, so every call yields a new view model.
     */
    @Override
    public TransactionsViewModel get() {
        return newInstance(apiServiceProvider.get());
    }

    public static TransactionsViewModel_Factory create(Provider<ApiService> apiServiceProvider) {
        return new TransactionsViewModel_Factory(apiServiceProvider);
    }

    public static TransactionsViewModel newInstance(ApiService apiService) {
        return new TransactionsViewModel(apiService);
    }
}
