/*
 * A Dagger Factory that builds an AccountViewModel from three providers: a ProfileApi, an
 * ApiService and the Application. Each get() asks every provider for a value and passes the three
 * to newInstance in that order, so each call makes a new view model. newInstance can also be
 * called directly with values already in hand.
 */
package com.galvedex.fooddriver.home.account;

import android.app.Application;

import com.galvedex.fooddriver.account.AccountViewModel;

import app.repository.ApiService;
import app.repository.ProfileApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountViewModel_Factory implements Factory<AccountViewModel> {

    public static AccountViewModel_Factory create(Provider<ProfileApi> userRepositoryProvider, Provider<ApiService> foodRepositoryProvider, Provider<Application> applicationProvider) {
        return new AccountViewModel_Factory(userRepositoryProvider, foodRepositoryProvider, applicationProvider);
    }

    private final Provider<ProfileApi> userRepositoryProvider;

    private final Provider<ApiService> foodRepositoryProvider;

    private final Provider<Application> applicationProvider;

    public AccountViewModel_Factory(Provider<ProfileApi> userRepositoryProvider, Provider<ApiService> foodRepositoryProvider, Provider<Application> applicationProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.foodRepositoryProvider = foodRepositoryProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public AccountViewModel get() {
        // The provider order must match the constructor's parameter order; swapping the two
        // repository providers would not compile, because their types differ.
        return newInstance(this.userRepositoryProvider.get(), this.foodRepositoryProvider.get(), this.applicationProvider.get());
    }

    public static AccountViewModel newInstance(ProfileApi userRepository, ApiService foodRepository, Application application) {
        return new AccountViewModel(userRepository, foodRepository, application);
    }
}
