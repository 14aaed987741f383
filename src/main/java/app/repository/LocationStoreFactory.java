package app.repository;

/**
 * Dagger factory for SharedPreferencesLocationStore. Each get() resolves preferences and Gson
 * afresh and builds a new store.
 */
public final class LocationStoreFactory implements dagger.internal.Factory<app.repository.SharedPreferencesLocationStore> {
    private final javax.inject.Provider<android.content.SharedPreferences> preferencesProvider;
    private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;
    
    public LocationStoreFactory(@org.jetbrains.annotations.NotNull
    javax.inject.Provider<android.content.SharedPreferences> preferencesProvider, @org.jetbrains.annotations.NotNull
    javax.inject.Provider<com.google.gson.Gson> gsonProvider) {
        super();
        this.preferencesProvider = preferencesProvider;
        this.gsonProvider = gsonProvider;
    }
    
    @org.jetbrains.annotations.NotNull
    @java.lang.Override
    public app.repository.SharedPreferencesLocationStore get() {
        // Saved JSON is read back with whichever Gson a later store receives, so providers should
        // yield compatibly configured instances.
        return newInstance(preferencesProvider.get(), gsonProvider.get());
    }
    
    public static final app.repository.LocationStoreFactory create(@org.jetbrains.annotations.NotNull
    javax.inject.Provider<android.content.SharedPreferences> preferencesProvider, @org.jetbrains.annotations.NotNull
    javax.inject.Provider<com.google.gson.Gson> gsonProvider) {
        return new app.repository.LocationStoreFactory(preferencesProvider, gsonProvider);
    }
    
    /**
     * Builds a store directly from resolved dependencies, skipping the providers.
     */
    @org.jetbrains.annotations.NotNull
    public static final app.repository.SharedPreferencesLocationStore newInstance(@org.jetbrains.annotations.NotNull
    android.content.SharedPreferences preferences, @org.jetbrains.annotations.NotNull
    com.google.gson.Gson gson) {
        return new app.repository.SharedPreferencesLocationStore(preferences, gson);
    }
}
