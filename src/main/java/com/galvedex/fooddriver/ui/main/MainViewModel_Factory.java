package com.galvedex.fooddriver.ui.main;

import app.repository.ProfileApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new MainViewModel with the repository returned by the provider at that
 * moment.
 */
public final class MainViewModelFactory implements Factory<MainViewModel> {

    private final Provider<ProfileApi> repositoryProvider;

    public MainViewModelFactory(Provider<ProfileApi> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MainViewModelFactory create(Provider<ProfileApi> repositoryProvider) {
        return new MainViewModelFactory(repositoryProvider);
    }

    public static MainViewModel newInstance(ProfileApi repository) {
        return new MainViewModel(repository);
    }

    @Override
    public MainViewModel get() {
        return newInstance(repositoryProvider.get());
    }
}
