package com.galvedex.fooddriver.home.orders;

import app.repository.ApiService;
import app.repository.ProfileApi;
import app.data.source.socket.EventSocketRepository;
import com.galvedex.fooddriver.orders.OrdersViewModel;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new OrdersViewModel on every get(). Nothing is cached, so each call returns a separate
 * instance.
 */
public final class OrdersViewModel_Factory implements Factory<OrdersViewModel> {
    private final Provider<ApiService> userRepository;
    private final Provider<ProfileApi> orderRepository;
    private final Provider<EventSocketRepository> settings;
    private final Provider<Gson> stringsProvider;

    public OrdersViewModel_Factory(Provider<ApiService> userRepository,
            Provider<ProfileApi> orderRepository,
            Provider<EventSocketRepository> settings,
            Provider<Gson> stringsProvider) {
        this.userRepository = userRepository;
        this.orderRepository = orderRepository;
        this.settings = settings;
        this.stringsProvider = stringsProvider;
    }

    public static OrdersViewModel_Factory create(Provider<ApiService> userRepository,
            Provider<ProfileApi> orderRepository,
            Provider<EventSocketRepository> settings,
            Provider<Gson> stringsProvider) {
        return new OrdersViewModel_Factory(userRepository, orderRepository, settings, stringsProvider);
    }

    /**
     * The argument order must match the OrdersViewModel constructor. Here userRepository holds the
     * ApiService, orderRepository the ProfileApi and settings the EventSocketRepository.
     */
    public static OrdersViewModel newInstance(ApiService userRepository,
            ProfileApi orderRepository,
            EventSocketRepository settings,
            Gson stringsProvider) {
        return new OrdersViewModel(userRepository, orderRepository, settings, stringsProvider);
    }

    @Override
    public OrdersViewModel get() {
        // Every provider is resolved at call time, so the providers decide whether dependencies
        // are shared or fresh.
        return newInstance(userRepository.get(), orderRepository.get(), settings.get(), stringsProvider.get());
    }
}
