package app.di;

/**
 * Takes no providers, because the log level comes from the module's loggingEnabled flag, fixed
 * when the module was built.
 */
public final class LoggingInterceptorFactory implements g.b.d<k.n0.a> {
    private final NetworkModule module;

    public LoggingInterceptorFactory(NetworkModule module) {
        this.module = module;
    }

    public static LoggingInterceptorFactory create(NetworkModule module) {
        return new LoggingInterceptorFactory(module);
    }

    public static k.n0.a provideLoggingInterceptor(NetworkModule module) {
        k.n0.a interceptor = module.provideLoggingInterceptor();
        g.b.h_2.c(interceptor, "Cannot return null from a non-@Nullable @Provides method");
        return interceptor;
    }

    @Override
    public k.n0.a get() {
        return provideLoggingInterceptor(module);
    }
}
