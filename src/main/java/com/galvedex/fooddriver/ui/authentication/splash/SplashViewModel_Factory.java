package com.galvedex.fooddriver.ui.authentication.splash;

import app.repository.ProfileApi;

import g.b.d;

/**
 * get() builds a new SplashViewModel with whatever the provider returns at that moment.
 * newInstance builds one without a provider.
 */
public final class SplashViewModelFactory implements d<SplashViewModel> {
    private final i.a.a<ProfileApi> repositoryProvider;

    public SplashViewModelFactory(i.a.a<ProfileApi> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static SplashViewModelFactory create(i.a.a<ProfileApi> repositoryProvider) {
        return new SplashViewModelFactory(repositoryProvider);
    }

    public static SplashViewModel newInstance(ProfileApi repository) {
        return new SplashViewModel(repository);
    }

    @Override
    public SplashViewModel get() {
        return newInstance(repositoryProvider.get());
    }
}
