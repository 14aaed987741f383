package app.di;

import app.repository.SessionStore;
import app.repository.SharedPreferencesSessionStore;

/**
 * Supplies SessionStore by returning the SharedPreferencesSessionStore from its field unchanged;
 * the class name says authorization, but the type handed out is SessionStore.
 */
public final class AuthorizationRepositoryFactory implements g.b.d<SessionStore> {
    private final RepositoryModule module;

    private final i.a.a<SharedPreferencesSessionStore> authorizationRepositoryImplProvider;

    public AuthorizationRepositoryFactory(RepositoryModule module,
            i.a.a<SharedPreferencesSessionStore> authorizationRepositoryImplProvider) {
        this.module = module;
        this.authorizationRepositoryImplProvider = authorizationRepositoryImplProvider;
    }

    public static AuthorizationRepositoryFactory create(RepositoryModule module,
            i.a.a<SharedPreferencesSessionStore> authorizationRepositoryImplProvider) {
        return new AuthorizationRepositoryFactory(module, authorizationRepositoryImplProvider);
    }

    public static SessionStore provideAuthorizationRepository(RepositoryModule module,
            SharedPreferencesSessionStore authorizationRepository) {
        SessionStore repository = module.bindAuthorizationRepository(authorizationRepository);
        g.b.h_2.c(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }

    @Override
    public SessionStore get() {
        return provideAuthorizationRepository(module, authorizationRepositoryImplProvider.get());
    }
}
