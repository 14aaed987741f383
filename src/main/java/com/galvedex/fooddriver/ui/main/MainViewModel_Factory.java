/*
 * Supplies MainViewModel to dependency injection from one ProfileApi provider. The constructor and
 * create only store that provider, and nothing is resolved before get().
 */
package com.galvedex.fooddriver.ui.main;

import app.repository.ProfileApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new MainViewModel with the repository returned by the provider at that
 * moment.
 */
public final class MainViewModel_Factory implements Factory<MainViewModel> {

    private final Provider<ProfileApi> repositoryProvider;

    public MainViewModel_Factory(Provider<ProfileApi> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MainViewModel_Factory create(Provider<ProfileApi> repositoryProvider) {
        return new MainViewModel_Factory(repositoryProvider);
    }

    /**
     * Takes the repository itself; get() routes through here so the view model is built in one
     * place.
     */
    public static MainViewModel newInstance(ProfileApi repository) {
        return new MainViewModel(repository);
    }

    @Override
    public MainViewModel get() {
        return newInstance(repositoryProvider.get());
    }
}
