/*
 * Dagger factory for ChangeLanguageViewModel. It holds two providers, one for the ApiService
 * repository and one for the Application. Each get() pulls one value from each and builds a new
 * view model. In the constructor, create and newInstance the repository comes first and the
 * application second, which differs from the order the fields are declared in. Callers must keep
 * to that argument order.
 */
package com.galvedex.fooddriver.ui.changeLanguage;

import android.app.Application;

import app.repository.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeLanguageViewModel_Factory implements Factory<ChangeLanguageViewModel> {
    private final Provider<Application> applicationProvider;
    private final Provider<ApiService> repositoryProvider;

    public ChangeLanguageViewModel_Factory(Provider<ApiService> repositoryProvider, Provider<Application> applicationProvider) {
        this.repositoryProvider = repositoryProvider;
        this.applicationProvider = applicationProvider;
    }

    public static ChangeLanguageViewModel_Factory create(Provider<ApiService> repositoryProvider, Provider<Application> applicationProvider) {
        return new ChangeLanguageViewModel_Factory(repositoryProvider, applicationProvider);
    }

    public static ChangeLanguageViewModel newInstance(ApiService repository, Application application) {
        return new ChangeLanguageViewModel(repository, application);
    }

    @Override
    public ChangeLanguageViewModel get() {
        // Both providers are asked on every call, so sharing of either dependency is up to the
        // providers.
        return newInstance(repositoryProvider.get(), applicationProvider.get());
    }
}
