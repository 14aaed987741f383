package com.galvedex.fooddriver.ui.changepassword;

import app.repository.ProfileApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ChangePasswordViewModel. Every get() reads the ProfileApi provider and builds a new view model.
 */
public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {

    private final Provider<ProfileApi> repositoryProvider;

    public ChangePasswordViewModel_Factory(Provider<ProfileApi> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static ChangePasswordViewModel_Factory create(Provider<ProfileApi> repositoryProvider) {
        return new ChangePasswordViewModel_Factory(repositoryProvider);
    }

    public static ChangePasswordViewModel newInstance(ProfileApi repository) {
        return new ChangePasswordViewModel(repository);
    }

    @Override
    public ChangePasswordViewModel get() {
        return newInstance(repositoryProvider.get());
    }
}
