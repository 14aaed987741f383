/*
 * Dagger factory binding LocationStore: get() resolves the SharedPreferencesLocationStore provider
 * and passes the result through RepositoryModule.bindDeviceRepository. The static
 * provideDeviceRepository does the same for a caller holding both arguments. This class keeps no
 * instance, so sharing depends on the provider's scope.
 */
package com.app.data.di;

import app.di.RepositoryModule;

import app.repository.LocationStore;
import app.repository.SharedPreferencesLocationStore;

/**
 * Supplies LocationStore by returning the SharedPreferencesLocationStore from its field unchanged.
 */
public final class PickupRepositoryFactory implements dagger.internal.Factory<LocationStore> {
    private final RepositoryModule module;

    private final javax.inject.Provider<SharedPreferencesLocationStore> deviceRepositoryImplProvider;

    public PickupRepositoryFactory(RepositoryModule module,
            javax.inject.Provider<SharedPreferencesLocationStore> deviceRepositoryImplProvider) {
        this.module = module;
        this.deviceRepositoryImplProvider = deviceRepositoryImplProvider;
    }

    public static PickupRepositoryFactory create(RepositoryModule module,
            javax.inject.Provider<SharedPreferencesLocationStore> deviceRepositoryImplProvider) {
        return new PickupRepositoryFactory(module, deviceRepositoryImplProvider);
    }

    public static LocationStore provideDeviceRepository(RepositoryModule module,
            SharedPreferencesLocationStore deviceRepository) {
        // A null from the module becomes a NullPointerException here instead of reaching the
        // classes that receive the store.
        LocationStore repository = module.bindDeviceRepository(deviceRepository);
        dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }

    @Override
    public LocationStore get() {
        return provideDeviceRepository(module, deviceRepositoryImplProvider.get());
    }
}
