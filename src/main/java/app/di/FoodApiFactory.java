/*
 * Produces the Retrofit-backed FoodApi. get() asks its provider for a Retrofit and lets
 * NetworkModule call retrofit.create on the interface, so requests use that Retrofit's base URL,
 * Gson converter and OkHttp client. A null result is rejected.
 */
package app.di;

import app.api.FoodApi;
import retrofit2.Retrofit;

public final class FoodApiFactory implements dagger.internal.Factory<FoodApi> {
    private final NetworkModule module;

    private final javax.inject.Provider<Retrofit> retrofitProvider;

    public FoodApiFactory(NetworkModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static FoodApiFactory create(NetworkModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
        return new FoodApiFactory(module, retrofitProvider);
    }

    public static FoodApi provideFoodApi(NetworkModule module, Retrofit retrofit) {
        FoodApi api = module.provideFoodApi(retrofit);
        dagger.internal.Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }

    @Override
    public FoodApi get() {
        // Retrofit.create returns a new proxy on each call.
        return provideFoodApi(module, retrofitProvider.get());
    }
}
