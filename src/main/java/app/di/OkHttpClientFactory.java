/*
 * Builds the app's OkHttpClient for Dagger from the NetworkModule, a logging interceptor, an
 * authorization interceptor and a Context used by Chucker. get() resolves the three providers and
 * hands their values to NetworkModule.provideOkHttpClient, which installs the interceptors and
 * timeouts. A null client is rejected with an exception.
 */
package app.di;

import android.content.Context;

import app.core.data.remote.AuthorizationInterceptor;
import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements dagger.internal.Factory<OkHttpClient> {
    private final NetworkModule module;

    private final javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> loggingInterceptorProvider;

    private final javax.inject.Provider<AuthorizationInterceptor> authorizationInterceptorProvider;

    /**
     * Both the Chucker interceptor and its collector receive this Context.
     */
    private final javax.inject.Provider<Context> contextProvider;

    public OkHttpClientFactory(NetworkModule module,
            javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> loggingInterceptorProvider,
            javax.inject.Provider<AuthorizationInterceptor> authorizationInterceptorProvider,
            javax.inject.Provider<Context> contextProvider) {
        this.module = module;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
        this.authorizationInterceptorProvider = authorizationInterceptorProvider;
        this.contextProvider = contextProvider;
    }

    public static OkHttpClientFactory create(NetworkModule module,
            javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> loggingInterceptorProvider,
            javax.inject.Provider<AuthorizationInterceptor> authorizationInterceptorProvider,
            javax.inject.Provider<Context> contextProvider) {
        return new OkHttpClientFactory(module, loggingInterceptorProvider, authorizationInterceptorProvider, contextProvider);
    }

    public static OkHttpClient provideOkHttpClient(NetworkModule module, okhttp3.logging.HttpLoggingInterceptor loggingInterceptor,
            AuthorizationInterceptor authorizationInterceptor, Context context) {
        OkHttpClient client = module.provideOkHttpClient(loggingInterceptor, authorizationInterceptor, context);
        dagger.internal.Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
        return client;
    }

    @Override
    public OkHttpClient get() {
        // Java evaluates the arguments left to right, so the logging interceptor is resolved
        // first, then the authorization interceptor, then the context. A failing provider stops
        // the build before the module is called. A new client is built on each call unless the
        // provider wrapping this factory caches it.
        return provideOkHttpClient(module, loggingInterceptorProvider.get(), authorizationInterceptorProvider.get(), contextProvider.get());
    }
}
