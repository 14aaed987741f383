/*
 * Exposes AppEventRepositoryImpl under its EventService interface. get() obtains the
 * implementation from its provider and passes it through RepositoryModule.bindAppEventRepository,
 * which returns that same object typed as the interface. A null result is rejected before it
 * reaches any dependent.
 */
package app.di;

import app.repository.AppEventRepositoryImpl;
import app.repository.EventService;

public final class AppEventRepositoryFactory implements dagger.internal.Factory<EventService> {
    private final RepositoryModule module;

    private final javax.inject.Provider<AppEventRepositoryImpl> appEventRepositoryImplProvider;

    public AppEventRepositoryFactory(RepositoryModule module,
            javax.inject.Provider<AppEventRepositoryImpl> appEventRepositoryImplProvider) {
        this.module = module;
        this.appEventRepositoryImplProvider = appEventRepositoryImplProvider;
    }

    public static AppEventRepositoryFactory create(RepositoryModule module,
            javax.inject.Provider<AppEventRepositoryImpl> appEventRepositoryImplProvider) {
        return new AppEventRepositoryFactory(module, appEventRepositoryImplProvider);
    }

    public static EventService provideAppEventRepository(RepositoryModule module,
            AppEventRepositoryImpl appEventRepository) {
        // The module method only returns its argument, so the service returned here is the very
        // instance the implementation provider supplied.
        EventService repository = module.bindAppEventRepository(appEventRepository);
        dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }

    @Override
    public EventService get() {
        return provideAppEventRepository(module, appEventRepositoryImplProvider.get());
    }
}
