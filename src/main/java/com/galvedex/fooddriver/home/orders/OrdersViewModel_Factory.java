/*
 * Builds OrdersViewModel instances for Dagger. The factory keeps one Provider for each constructor
 * dependency. On each get() call it asks every provider for a value and passes the four values to
 * newInstance, which calls the constructor. create and the public constructor build an identical
 * factory, and newInstance can also be called directly with ready dependencies.
 */
package com.galvedex.fooddriver.home.orders;

import app.repository.ApiService;
import app.repository.ProfileApi;
import app.data.source.socket.EventSocketRepository;
import com.galvedex.fooddriver.orders.OrdersViewModel;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrdersViewModel_Factory implements Factory<OrdersViewModel> {
    /**
     * Providers are kept instead of resolved values, so dependencies are fetched only when get()
     * runs and not when the factory is built.
     */
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<ProfileApi> profileApiProvider;
    private final Provider<EventSocketRepository> socketRepositoryProvider;
    private final Provider<Gson> gsonProvider;

    public OrdersViewModel_Factory(Provider<ApiService> apiServiceProvider,
            Provider<ProfileApi> profileApiProvider,
            Provider<EventSocketRepository> socketRepositoryProvider,
            Provider<Gson> gsonProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.profileApiProvider = profileApiProvider;
        this.socketRepositoryProvider = socketRepositoryProvider;
        this.gsonProvider = gsonProvider;
    }

    public static OrdersViewModel_Factory create(Provider<ApiService> apiServiceProvider,
            Provider<ProfileApi> profileApiProvider,
            Provider<EventSocketRepository> socketRepositoryProvider,
            Provider<Gson> gsonProvider) {
        return new OrdersViewModel_Factory(apiServiceProvider, profileApiProvider, socketRepositoryProvider, gsonProvider);
    }

    /**
     * The argument order must match the OrdersViewModel constructor.
     */
    public static OrdersViewModel newInstance(ApiService apiService,
            ProfileApi profileApi,
            EventSocketRepository socketRepository,
            Gson gson) {
        return new OrdersViewModel(apiService, profileApi, socketRepository, gson);
    }

    @Override
    public OrdersViewModel get() {
        // Each call queries all four providers again, so whether view models share dependency
        // instances depends on how those providers are scoped.
        return newInstance(apiServiceProvider.get(), profileApiProvider.get(), socketRepositoryProvider.get(), gsonProvider.get());
    }
}
