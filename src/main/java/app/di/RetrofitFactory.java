package app.di;

import k.c0;
import o.u;

/**
 * Every get() reads gson and client from the fields and has the module build a new value bound to
 * serverBaseUrl.
 */
public final class RetrofitFactory implements g.b.d<u> {
    private final NetworkModule module;

    private final i.a.a<f.d.c.f_2> gsonProvider;

    private final i.a.a<c0> clientProvider;

    public RetrofitFactory(NetworkModule module, i.a.a<f.d.c.f_2> gsonProvider,
            i.a.a<c0> clientProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.clientProvider = clientProvider;
    }

    public static RetrofitFactory create(NetworkModule module, i.a.a<f.d.c.f_2> gsonProvider,
            i.a.a<c0> clientProvider) {
        return new RetrofitFactory(module, gsonProvider, clientProvider);
    }

    public static u provideRetrofit(NetworkModule module, f.d.c.f_2 gson, c0 client) {
        u retrofit = module.provideRetrofit(gson, client);
        g.b.h_2.c(retrofit, "Cannot return null from a non-@Nullable @Provides method");
        return retrofit;
    }

    @Override
    public u get() {
        return provideRetrofit(module, gsonProvider.get(), clientProvider.get());
    }
}
