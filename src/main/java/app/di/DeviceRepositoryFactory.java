package app.di;

import app.repository.LocationStore;
import app.repository.SharedPreferencesLocationStore;

/**
 * Supplies LocationStore by returning the SharedPreferencesLocationStore from its field unchanged;
 * the class name says device, but the type handed out is LocationStore.
 */
public final class DeviceRepositoryFactory implements g.b.d<LocationStore> {
    private final RepositoryModule module;

    private final i.a.a<SharedPreferencesLocationStore> deviceRepositoryImplProvider;

    public DeviceRepositoryFactory(RepositoryModule module,
            i.a.a<SharedPreferencesLocationStore> deviceRepositoryImplProvider) {
        this.module = module;
        this.deviceRepositoryImplProvider = deviceRepositoryImplProvider;
    }

    public static DeviceRepositoryFactory create(RepositoryModule module,
            i.a.a<SharedPreferencesLocationStore> deviceRepositoryImplProvider) {
        return new DeviceRepositoryFactory(module, deviceRepositoryImplProvider);
    }

    public static LocationStore provideDeviceRepository(RepositoryModule module,
            SharedPreferencesLocationStore deviceRepository) {
        LocationStore repository = module.bindDeviceRepository(deviceRepository);
        g.b.h_2.c(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }

    @Override
    public LocationStore get() {
        return provideDeviceRepository(module, deviceRepositoryImplProvider.get());
    }
}
