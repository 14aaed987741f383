/*
 * Dagger factory for LoginViewModel. get() asks the provider for a ProfileApi on each call and
 * builds a new view model from it. create wraps a provider, and newInstance builds directly from a
 * repository that is already in hand.
 */
package com.galvedex.fooddriver.ui.authentication.login;

import app.repository.ProfileApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
    private final Provider<ProfileApi> repositoryProvider;

    public LoginViewModel_Factory(Provider<ProfileApi> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static LoginViewModel_Factory create(Provider<ProfileApi> repositoryProvider) {
        return new LoginViewModel_Factory(repositoryProvider);
    }

    public static LoginViewModel newInstance(ProfileApi repository) {
        return new LoginViewModel(repository);
    }

    @Override
    public LoginViewModel get() {
        // The provider is asked again on every call, so whether the repository is shared depends
        // on the provider, not on this class.
        return newInstance(repositoryProvider.get());
    }
}
