package app.di;

import app.core.data.remote.FoodApi;
import o.u;

/**
 * get() takes the value from retrofitProvider on each call and has the module create a FoodApi
 * from it; nothing is cached.
 */
public final class FoodApiFactory implements g.b.d<FoodApi> {
    private final NetworkModule module;

    private final i.a.a<u> retrofitProvider;

    public FoodApiFactory(NetworkModule module, i.a.a<u> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static FoodApiFactory create(NetworkModule module, i.a.a<u> retrofitProvider) {
        return new FoodApiFactory(module, retrofitProvider);
    }

    public static FoodApi provideFoodApi(NetworkModule module, u retrofit) {
        FoodApi api = module.provideFoodApi(retrofit);
        g.b.h_2.c(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }

    @Override
    public FoodApi get() {
        return provideFoodApi(module, retrofitProvider.get());
    }
}
