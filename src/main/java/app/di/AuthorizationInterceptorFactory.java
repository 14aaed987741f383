/*
 * Builds the OkHttp interceptor constructed around the session store. get() fetches a SessionStore
 * from its provider and lets NetworkModule wrap it in a new AuthorizationInterceptor.
 * NetworkModule.provideOkHttpClient takes this interceptor, so a SessionStore must be resolvable
 * before any HTTP client can be built.
 */
package app.di;

import app.core.data.remote.AuthorizationInterceptor;
import app.repository.SessionStore;

public final class AuthorizationInterceptorFactory implements dagger.internal.Factory<AuthorizationInterceptor> {
    private final NetworkModule module;

    /**
     * The name speaks of an authorization repository, but the type is SessionStore, which
     * RepositoryModule binds to SharedPreferencesSessionStore.
     */
    private final javax.inject.Provider<SessionStore> authorizationRepositoryProvider;

    public AuthorizationInterceptorFactory(NetworkModule module,
            javax.inject.Provider<SessionStore> authorizationRepositoryProvider) {
        this.module = module;
        this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    }

    public static AuthorizationInterceptorFactory create(NetworkModule module,
            javax.inject.Provider<SessionStore> authorizationRepositoryProvider) {
        return new AuthorizationInterceptorFactory(module, authorizationRepositoryProvider);
    }

    public static AuthorizationInterceptor provideAuthorizationInterceptor(NetworkModule module,
            SessionStore authorizationRepository) {
        AuthorizationInterceptor interceptor = module.provideAuthorizationInterceptor(authorizationRepository);
        dagger.internal.Preconditions.checkNotNull(interceptor, "Cannot return null from a non-@Nullable @Provides method");
        return interceptor;
    }

    @Override
    public AuthorizationInterceptor get() {
        // A new interceptor is built on every call, each holding whatever SessionStore the
        // provider returns at that moment.
        return provideAuthorizationInterceptor(module, authorizationRepositoryProvider.get());
    }
}
