/*
 * A Dagger Factory that builds an EarningsViewModel from an ApiService provider; it asks the
 * provider again on each get(), so each call returns a new view model.
 */
package com.galvedex.fooddriver.home.earnings;

import app.repository.ApiService;
import com.galvedex.fooddriver.earnings.EarningsViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EarningsViewModel_Factory implements Factory<EarningsViewModel> {

    public static EarningsViewModel_Factory create(Provider<ApiService> foodRepositoryProvider) {
        return new EarningsViewModel_Factory(foodRepositoryProvider);
    }

    private final Provider<ApiService> foodRepositoryProvider;

    public EarningsViewModel_Factory(Provider<ApiService> foodRepositoryProvider) {
        this.foodRepositoryProvider = foodRepositoryProvider;
    }

    @Override
    public EarningsViewModel get() {
        return newInstance(this.foodRepositoryProvider.get());
    }

    /**
     * Lets callers build the view model from an ApiService they already hold, without going
     * through a provider.
     */
    public static EarningsViewModel newInstance(ApiService foodRepository) {
        return new EarningsViewModel(foodRepository);
    }
}
