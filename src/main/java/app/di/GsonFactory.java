/*
 * Supplies the Gson used by Retrofit's converter, configured by NetworkModule with ZonedDateTime
 * adapters. It has no dependencies, so get() only calls the module and rejects a null result,
 * building a new Gson each time.
 */
package app.di;

public final class GsonFactory implements dagger.internal.Factory<com.google.gson.Gson> {
    private final NetworkModule module;

    public GsonFactory(NetworkModule module) {
        this.module = module;
    }

    public static GsonFactory create(NetworkModule module) {
        return new GsonFactory(module);
    }

    public static com.google.gson.Gson provideGson(NetworkModule module) {
        com.google.gson.Gson gson = module.provideGson();
        dagger.internal.Preconditions.checkNotNull(gson, "Cannot return null from a non-@Nullable @Provides method");
        return gson;
    }

    @Override
    public com.google.gson.Gson get() {
        return provideGson(module);
    }
}
