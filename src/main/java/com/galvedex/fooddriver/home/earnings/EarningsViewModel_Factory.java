package com.galvedex.fooddriver.home.earnings;

import app.repository.ApiService;
import com.galvedex.fooddriver.earnings.EarningsViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EarningsViewModel_Factory implements Factory<EarningsViewModel> {

    public static EarningsViewModel_Factory create(Provider<ApiService> provider) {
        return new EarningsViewModel_Factory(provider);
    }

    private final Provider<ApiService> provider;

    public EarningsViewModel_Factory(Provider<ApiService> provider) {
        this.provider = provider;
    }

    /**
     * Each call builds a new EarningsViewModel from the current ApiService; nothing is cached
     * here.
     */
    @Override
    public EarningsViewModel get() {
        return newInstance(this.provider.get());
    }

    public static EarningsViewModel newInstance(ApiService repo) {
        return new EarningsViewModel(repo);
    }
}
