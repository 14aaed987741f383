package com.galvedex.fooddriver.ui.transactions;

import app.repository.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionViewModelFactory implements Factory<TransactionsViewModel> {
    private final Provider<ApiService> apiServiceProvider;

    public TransactionViewModelFactory(Provider<ApiService> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public TransactionsViewModel get() {
        return newInstance(apiServiceProvider.get());
    }

    public static TransactionViewModelFactory create(Provider<ApiService> apiServiceProvider) {
        return new TransactionViewModelFactory(apiServiceProvider);
    }

    public static TransactionsViewModel newInstance(ApiService apiService) {
        return new TransactionsViewModel(apiService);
    }
}
