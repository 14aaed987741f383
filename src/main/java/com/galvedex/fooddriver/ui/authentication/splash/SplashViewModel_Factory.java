/*
 * Dagger factory for SplashViewModel. get() pulls a ProfileApi from the provider and builds a new
 * view model each time. create and newInstance offer the same construction statically.
 */
package com.galvedex.fooddriver.ui.authentication.splash;

import app.repository.ProfileApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
    private final Provider<ProfileApi> repositoryProvider;

    public SplashViewModel_Factory(Provider<ProfileApi> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static SplashViewModel_Factory create(Provider<ProfileApi> repositoryProvider) {
        return new SplashViewModel_Factory(repositoryProvider);
    }

    public static SplashViewModel newInstance(ProfileApi repository) {
        return new SplashViewModel(repository);
    }

    @Override
    public SplashViewModel get() {
        // Returns a new instance per call; sharing of the repository is up to the provider.
        return newInstance(repositoryProvider.get());
    }
}
