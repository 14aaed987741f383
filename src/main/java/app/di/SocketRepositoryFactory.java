package app.di;

import app.core.data.remote.EventSocketRepository;
import app.repository.EventService;
import app.repository.SessionStore;

/**
 * Each get() builds a new EventSocketRepository from the module's socketBaseUrl plus the session
 * store and event service read from the fields at that moment.
 */
public final class SocketRepositoryFactory implements g.b.d<EventSocketRepository> {
    private final NetworkModule module;

    private final i.a.a<SessionStore> authorizationRepositoryProvider;

    private final i.a.a<EventService> appEventRepositoryProvider;

    public SocketRepositoryFactory(NetworkModule module,
            i.a.a<SessionStore> authorizationRepositoryProvider,
            i.a.a<EventService> appEventRepositoryProvider) {
        this.module = module;
        this.authorizationRepositoryProvider = authorizationRepositoryProvider;
        this.appEventRepositoryProvider = appEventRepositoryProvider;
    }

    public static SocketRepositoryFactory create(NetworkModule module,
            i.a.a<SessionStore> authorizationRepositoryProvider,
            i.a.a<EventService> appEventRepositoryProvider) {
        return new SocketRepositoryFactory(module, authorizationRepositoryProvider, appEventRepositoryProvider);
    }

    /**
     * Named provideSocketRepository here but provideEventSocketRepository on the module; search
     * for both when renaming.
     */
    public static EventSocketRepository provideSocketRepository(NetworkModule module,
            SessionStore authorizationRepository, EventService appEventRepository) {
        EventSocketRepository repository = module.provideEventSocketRepository(authorizationRepository, appEventRepository);
        g.b.h_2.c(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }

    @Override
    public EventSocketRepository get() {
        return provideSocketRepository(module, authorizationRepositoryProvider.get(), appEventRepositoryProvider.get());
    }
}
