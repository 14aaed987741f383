package app.di;

import android.content.Context;

import app.core.data.remote.AuthorizationInterceptor;
import k.c0;

/**
 * All three inputs are read from their fields on every get(), and the module builds a new client
 * each time; the module adds the logging interceptor before the authorization interceptor.
 */
public final class OkHttpClientFactory implements g.b.d<c0> {
    private final NetworkModule module;

    private final i.a.a<k.n0.a> loggingInterceptorProvider;

    private final i.a.a<AuthorizationInterceptor> authorizationInterceptorProvider;

    private final i.a.a<Context> contextProvider;

    public OkHttpClientFactory(NetworkModule module,
            i.a.a<k.n0.a> loggingInterceptorProvider,
            i.a.a<AuthorizationInterceptor> authorizationInterceptorProvider,
            i.a.a<Context> contextProvider) {
        this.module = module;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
        this.authorizationInterceptorProvider = authorizationInterceptorProvider;
        this.contextProvider = contextProvider;
    }

    public static OkHttpClientFactory create(NetworkModule module,
            i.a.a<k.n0.a> loggingInterceptorProvider,
            i.a.a<AuthorizationInterceptor> authorizationInterceptorProvider,
            i.a.a<Context> contextProvider) {
        return new OkHttpClientFactory(module, loggingInterceptorProvider, authorizationInterceptorProvider, contextProvider);
    }

    /**
     * Static entry point taking the same inputs as get(), for callers that already hold them.
     */
    public static c0 provideOkHttpClient(NetworkModule module, k.n0.a loggingInterceptor,
            AuthorizationInterceptor authorizationInterceptor, Context context) {
        c0 client = module.provideOkHttpClient(loggingInterceptor, authorizationInterceptor, context);
        g.b.h_2.c(client, "Cannot return null from a non-@Nullable @Provides method");
        return client;
    }

    @Override
    public c0 get() {
        return provideOkHttpClient(module, loggingInterceptorProvider.get(), authorizationInterceptorProvider.get(), contextProvider.get());
    }
}
