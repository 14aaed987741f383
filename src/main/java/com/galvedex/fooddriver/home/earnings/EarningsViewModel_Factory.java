package com.galvedex.fooddriver.earnings;

import app.repository.ApiService;

public final class EarningsViewModelProvider implements g.b.d<EarningsViewModel> {

    public static EarningsViewModelProvider create(i.a.a<ApiService> provider) {
        return new EarningsViewModelProvider(provider);
    }

    private final i.a.a<ApiService> provider;

    public EarningsViewModelProvider(i.a.a<ApiService> provider) {
        this.provider = provider;
    }

    /**
     * Each call builds a new EarningsViewModel from the current ApiService; nothing is cached
     * here.
     */
    @Override
    public EarningsViewModel get() {
        return newInstance((ApiService) this.provider.get());
    }

    public static EarningsViewModel newInstance(ApiService repo) {
        return new EarningsViewModel(repo);
    }
}
