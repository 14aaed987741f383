package com.galvedex.fooddriver.ui.authentication.login;

import app.repository.ProfileApi;

import g.b.d;

/**
 * get() builds a new LoginViewModel with whatever the provider returns at that moment. newInstance
 * builds one without a provider.
 */
public final class LoginViewModelFactory implements d<LoginViewModel> {
    private final i.a.a<ProfileApi> repositoryProvider;

    public LoginViewModelFactory(i.a.a<ProfileApi> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static LoginViewModelFactory create(i.a.a<ProfileApi> repositoryProvider) {
        return new LoginViewModelFactory(repositoryProvider);
    }

    public static LoginViewModel newInstance(ProfileApi repository) {
        return new LoginViewModel(repository);
    }

    @Override
    public LoginViewModel get() {
        return newInstance(repositoryProvider.get());
    }
}
