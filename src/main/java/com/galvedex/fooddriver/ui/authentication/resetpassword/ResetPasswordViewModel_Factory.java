/*
 * Dagger factory for ResetPasswordViewModel. Each get() pulls a ProfileApi from the stored
 * provider and returns a new view model. The static create and newInstance let callers build
 * either the factory or the view model directly.
 */
package com.galvedex.fooddriver.ui.authentication.resetpassword;

import app.repository.ProfileApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPasswordViewModel_Factory implements Factory<ResetPasswordViewModel> {
    private final Provider<ProfileApi> repositoryProvider;

    public ResetPasswordViewModel_Factory(Provider<ProfileApi> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static ResetPasswordViewModel_Factory create(Provider<ProfileApi> repositoryProvider) {
        return new ResetPasswordViewModel_Factory(repositoryProvider);
    }

    public static ResetPasswordViewModel newInstance(ProfileApi repository) {
        return new ResetPasswordViewModel(repository);
    }

    @Override
    public ResetPasswordViewModel get() {
        // A new view model is built on every call; sharing of the repository is decided by the
        // provider.
        return newInstance(repositoryProvider.get());
    }
}
