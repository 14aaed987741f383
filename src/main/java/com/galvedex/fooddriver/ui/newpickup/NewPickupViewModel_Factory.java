package com.galvedex.fooddriver.ui.newpickup;

import android.app.Application;

import app.repository.ApiService;
import app.repository.LocationStore;
import app.repository.ProfileApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for NewPickupViewModel. Field names do not follow the types: repositoryProvider
 * supplies ApiService, preferencesProvider ProfileApi, resourceProvider LocationStore.
 */
public final class NewPickupViewModel_Factory implements Factory<NewPickupViewModel> {
  private final Provider<ApiService> repositoryProvider;

  private final Provider<ProfileApi> preferencesProvider;

  private final Provider<LocationStore> resourceProvider;

  private final Provider<Application> contextProvider;

  public NewPickupViewModel_Factory(Provider<ApiService> repositoryProvider,
      Provider<ProfileApi> preferencesProvider, Provider<LocationStore> resourceProvider,
      Provider<Application> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.resourceProvider = resourceProvider;
    this.contextProvider = contextProvider;
  }

  public static NewPickupViewModel_Factory create(
      Provider<ApiService> repositoryProvider, Provider<ProfileApi> preferencesProvider,
      Provider<LocationStore> resourceProvider, Provider<Application> contextProvider) {
    return new NewPickupViewModel_Factory(repositoryProvider, preferencesProvider, resourceProvider, contextProvider);
  }

  /**
   * Argument order must match the view model constructor: ApiService, ProfileApi, LocationStore,
   * Application.
   */
  public static NewPickupViewModel newInstance(ApiService repository,
      ProfileApi preferences, LocationStore resource, Application context) {
    return new NewPickupViewModel(repository, preferences, resource, context);
  }

  /**
   * Calls every provider again on each get() and returns a new view model each time.
   */
  @Override
  public NewPickupViewModel get() {
    return newInstance(repositoryProvider.get(), preferencesProvider.get(), resourceProvider.get(), contextProvider.get());
  }
}
