/*
 * Supplies SessionStore to a Dagger graph on demand: get() takes a SharedPreferencesSessionStore
 * from the stored provider and passes it, with the module, to provideAuthorizationRepository,
 * which returns the result of the module's bindAuthorizationRepository. The constructor and create
 * only store the module and provider, so nothing is resolved until get() is called, and each get()
 * repeats the whole path.
 */
package app.di;

import app.repository.SessionStore;
import app.repository.SharedPreferencesSessionStore;

/**
 * Supplies SessionStore by returning the SharedPreferencesSessionStore from its field unchanged;
 * the class name says authorization, but the type handed out is SessionStore.
 */
public final class SessionStoreFactory implements dagger.internal.Factory<SessionStore> {
    private final RepositoryModule module;

    private final javax.inject.Provider<SharedPreferencesSessionStore> authorizationRepositoryImplProvider;

    public SessionStoreFactory(RepositoryModule module,
            javax.inject.Provider<SharedPreferencesSessionStore> authorizationRepositoryImplProvider) {
        this.module = module;
        this.authorizationRepositoryImplProvider = authorizationRepositoryImplProvider;
    }

    public static SessionStoreFactory create(RepositoryModule module,
            javax.inject.Provider<SharedPreferencesSessionStore> authorizationRepositoryImplProvider) {
        return new SessionStoreFactory(module, authorizationRepositoryImplProvider);
    }

    /**
     * Static so that callers holding both arguments can use it without a factory; a null from
     * bindAuthorizationRepository makes checkNotNull throw a NullPointerException with the given
     * message.
     */
    public static SessionStore provideAuthorizationRepository(RepositoryModule module,
            SharedPreferencesSessionStore authorizationRepository) {
        SessionStore repository = module.bindAuthorizationRepository(authorizationRepository);
        dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }

    @Override
    public SessionStore get() {
        // The provider is queried on every call, so separate calls yield the same store only if
        // that provider is scoped.
        return provideAuthorizationRepository(module, authorizationRepositoryImplProvider.get());
    }
}
