/*
 * Builds ProfileViewModel instances for Dagger from three providers: a ProfileApi, an ApiService
 * and the Application. Each get call reads every provider at that moment and passes the values to
 * newInstance, which calls the view model constructor in that same order.
 */
package com.galvedex.fooddriver.ui.profile;

import android.app.Application;

import app.repository.ApiService;
import app.repository.ProfileApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
    private final Provider<Application> applicationProvider;
    private final Provider<ProfileApi> repositoryProvider;
    private final Provider<ApiService> utilsProvider;

    /**
     * repositoryProvider carries the ProfileApi and utilsProvider the ApiService; the constructor
     * and create both take them in that order, followed by the application provider.
     */
    public ProfileViewModel_Factory(Provider<ProfileApi> repositoryProvider, Provider<ApiService> utilsProvider, Provider<Application> applicationProvider) {
        this.repositoryProvider = repositoryProvider;
        this.utilsProvider = utilsProvider;
        this.applicationProvider = applicationProvider;
    }

    public static ProfileViewModel_Factory create(Provider<ProfileApi> repositoryProvider, Provider<ApiService> utilsProvider, Provider<Application> applicationProvider) {
        return new ProfileViewModel_Factory(repositoryProvider, utilsProvider, applicationProvider);
    }

    public static ProfileViewModel newInstance(ProfileApi profileApi, ApiService apiService, Application application) {
        return new ProfileViewModel(profileApi, apiService, application);
    }

    @Override
    public ProfileViewModel get() {
        return newInstance(this.repositoryProvider.get(), this.utilsProvider.get(), this.applicationProvider.get());
    }
}
