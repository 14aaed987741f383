/*
 * Builds the EventSocketRepository from a SessionStore and an EventService. get() resolves both
 * providers and passes them to NetworkModule.provideEventSocketRepository, which adds the socket
 * base URL given to the module's constructor. A null repository is rejected. Each call yields a
 * new repository unless the provider wrapping this factory caches it.
 */
package app.di;

import app.data.source.socket.EventSocketRepository;
import app.repository.EventService;
import app.repository.SessionStore;

public final class SocketRepositoryFactory implements dagger.internal.Factory<EventSocketRepository> {
    private final NetworkModule module;

    private final javax.inject.Provider<SessionStore> authorizationRepositoryProvider;

    /**
     * RepositoryModule binds AppEventRepositoryImpl to EventService, so that implementation is
     * what reaches the socket repository.
     */
    private final javax.inject.Provider<EventService> appEventRepositoryProvider;

    public SocketRepositoryFactory(NetworkModule module,
            javax.inject.Provider<SessionStore> authorizationRepositoryProvider,
            javax.inject.Provider<EventService> appEventRepositoryProvider) {
        this.module = module;
        this.authorizationRepositoryProvider = authorizationRepositoryProvider;
        this.appEventRepositoryProvider = appEventRepositoryProvider;
    }

    public static SocketRepositoryFactory create(NetworkModule module,
            javax.inject.Provider<SessionStore> authorizationRepositoryProvider,
            javax.inject.Provider<EventService> appEventRepositoryProvider) {
        return new SocketRepositoryFactory(module, authorizationRepositoryProvider, appEventRepositoryProvider);
    }

    public static EventSocketRepository provideSocketRepository(NetworkModule module,
            SessionStore authorizationRepository, EventService appEventRepository) {
        EventSocketRepository repository = module.provideEventSocketRepository(authorizationRepository, appEventRepository);
        dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }

    @Override
    public EventSocketRepository get() {
        // The session store is resolved before the event service; if either provider throws, no
        // repository is built.
        return provideSocketRepository(module, authorizationRepositoryProvider.get(), appEventRepositoryProvider.get());
    }
}
