/*
 * Builds OrdersReadyViewModel instances from three providers: API service, event socket repository
 * and profile API. create() and the constructor only store the providers. Each get() asks all
 * three providers again and passes their results to newInstance(), which calls the view model
 * constructor.
 */
package com.galvedex.fooddriver.ui.ordersready;

import app.repository.ApiService;
import app.repository.ProfileApi;
import app.data.source.socket.EventSocketRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrdersReadyViewModel_Factory implements Factory<OrdersReadyViewModel> {
  private final Provider<ApiService> repositoryProvider;

  private final Provider<EventSocketRepository> dataSourceProvider;

  private final Provider<ProfileApi> preferencesProvider;

  public OrdersReadyViewModel_Factory(Provider<ApiService> repositoryProvider,
      Provider<EventSocketRepository> dataSourceProvider, Provider<ProfileApi> preferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static OrdersReadyViewModel_Factory create(
      Provider<ApiService> repositoryProvider,
      Provider<EventSocketRepository> dataSourceProvider, Provider<ProfileApi> preferencesProvider) {
    return new OrdersReadyViewModel_Factory(repositoryProvider, dataSourceProvider, preferencesProvider);
  }

  /**
   * The arguments are passed positionally, so their order must match the OrdersReadyViewModel
   * constructor: ApiService, EventSocketRepository, ProfileApi.
   */
  public static OrdersReadyViewModel newInstance(ApiService repository,
      EventSocketRepository dataSource, ProfileApi preferences) {
    return new OrdersReadyViewModel(repository, dataSource, preferences);
  }

  @Override
  public OrdersReadyViewModel get() {
    // A new view model is built on every call. Whether the dependencies are shared depends on the
    // providers.
    return newInstance(repositoryProvider.get(), dataSourceProvider.get(), preferencesProvider.get());
  }
}
