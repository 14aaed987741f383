/*
 * Supplies OkHttp's HttpLoggingInterceptor, whose level NetworkModule takes from its
 * loggingEnabled flag. get() needs no other dependency and fails if the module returns null.
 */
package app.di;

public final class LoggingInterceptorFactory implements dagger.internal.Factory<okhttp3.logging.HttpLoggingInterceptor> {
    private final NetworkModule module;

    public LoggingInterceptorFactory(NetworkModule module) {
        this.module = module;
    }

    public static LoggingInterceptorFactory create(NetworkModule module) {
        return new LoggingInterceptorFactory(module);
    }

    public static okhttp3.logging.HttpLoggingInterceptor provideLoggingInterceptor(NetworkModule module) {
        okhttp3.logging.HttpLoggingInterceptor interceptor = module.provideLoggingInterceptor();
        dagger.internal.Preconditions.checkNotNull(interceptor, "Cannot return null from a non-@Nullable @Provides method");
        return interceptor;
    }

    @Override
    public okhttp3.logging.HttpLoggingInterceptor get() {
        // A new interceptor is made on each call, and its level is fixed when it is created: BODY
        // for true, NONE for false.
        return provideLoggingInterceptor(module);
    }
}
