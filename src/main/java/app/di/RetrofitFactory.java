/*
 * Supplies the Retrofit instance behind FoodApi. get() resolves Gson and then the OkHttpClient and
 * passes both to NetworkModule.provideRetrofit, which adds the server base URL and a Gson
 * converter. A null result is rejected.
 */
package app.di;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class RetrofitFactory implements dagger.internal.Factory<Retrofit> {
    private final NetworkModule module;

    private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

    private final javax.inject.Provider<OkHttpClient> clientProvider;

    public RetrofitFactory(NetworkModule module, javax.inject.Provider<com.google.gson.Gson> gsonProvider,
            javax.inject.Provider<OkHttpClient> clientProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.clientProvider = clientProvider;
    }

    public static RetrofitFactory create(NetworkModule module, javax.inject.Provider<com.google.gson.Gson> gsonProvider,
            javax.inject.Provider<OkHttpClient> clientProvider) {
        return new RetrofitFactory(module, gsonProvider, clientProvider);
    }

    public static Retrofit provideRetrofit(NetworkModule module, com.google.gson.Gson gson, OkHttpClient client) {
        Retrofit retrofit = module.provideRetrofit(gson, client);
        dagger.internal.Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");
        return retrofit;
    }

    @Override
    public Retrofit get() {
        // Gson is resolved before the client because of left-to-right argument evaluation. An
        // exception from either provider ends the call before the module runs.
        return provideRetrofit(module, gsonProvider.get(), clientProvider.get());
    }
}
