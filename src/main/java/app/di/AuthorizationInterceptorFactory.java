package app.di;

import app.core.data.remote.AuthorizationInterceptor;
import app.repository.SessionStore;

/**
 * Each get() reads a session store from its field and wraps it in a new AuthorizationInterceptor;
 * nothing is kept, so two calls give two interceptors.
 */
public final class AuthorizationInterceptorFactory implements g.b.d<AuthorizationInterceptor> {
    private final NetworkModule module;

    private final i.a.a<SessionStore> authorizationRepositoryProvider;

    public AuthorizationInterceptorFactory(NetworkModule module,
            i.a.a<SessionStore> authorizationRepositoryProvider) {
        this.module = module;
        this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    }

    public static AuthorizationInterceptorFactory create(NetworkModule module,
            i.a.a<SessionStore> authorizationRepositoryProvider) {
        return new AuthorizationInterceptorFactory(module, authorizationRepositoryProvider);
    }

    public static AuthorizationInterceptor provideAuthorizationInterceptor(NetworkModule module,
            SessionStore authorizationRepository) {
        AuthorizationInterceptor interceptor = module.provideAuthorizationInterceptor(authorizationRepository);
        g.b.h_2.c(interceptor, "Cannot return null from a non-@Nullable @Provides method");
        return interceptor;
    }

    @Override
    public AuthorizationInterceptor get() {
        return provideAuthorizationInterceptor(module, authorizationRepositoryProvider.get());
    }
}
