package com.galvedex.fooddriver.ui.authentication.resetpassword;

import app.repository.ProfileApi;

import g.b.d;

/**
 * get() builds a new ResetPasswordViewModel with whatever the provider returns at that moment.
 * newInstance builds one without a provider.
 */
public final class ResetPasswordViewModelFactory implements d<ResetPasswordViewModel> {
    private final i.a.a<ProfileApi> repositoryProvider;

    public ResetPasswordViewModelFactory(i.a.a<ProfileApi> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static ResetPasswordViewModelFactory create(i.a.a<ProfileApi> repositoryProvider) {
        return new ResetPasswordViewModelFactory(repositoryProvider);
    }

    public static ResetPasswordViewModel newInstance(ProfileApi repository) {
        return new ResetPasswordViewModel(repository);
    }

    @Override
    public ResetPasswordViewModel get() {
        return newInstance(repositoryProvider.get());
    }
}
