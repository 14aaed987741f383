/*
 * A Dagger factory for SharedPreferencesLocationStore. It stores a preferences provider and a Gson
 * provider. Each get() call resolves both providers and hands the results to newInstance, which
 * calls the store's constructor. Every get() therefore returns a new store object. Whether two
 * stores share the same preferences file and Gson depends on what the providers return.
 */
package com.app.data.repository;

public final class SharedPreferencesLocationStore_Factory implements dagger.internal.Factory<app.repository.SharedPreferencesLocationStore> {
    /**
     * Held as providers so that resolution is deferred until get is called.
     */
    private final javax.inject.Provider<android.content.SharedPreferences> preferencesProvider;
    private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;
    
    public SharedPreferencesLocationStore_Factory(@org.jetbrains.annotations.NotNull
    javax.inject.Provider<android.content.SharedPreferences> preferencesProvider, @org.jetbrains.annotations.NotNull
    javax.inject.Provider<com.google.gson.Gson> gsonProvider) {
        super();
        this.preferencesProvider = preferencesProvider;
        this.gsonProvider = gsonProvider;
    }
    
    @org.jetbrains.annotations.NotNull
    @java.lang.Override
    public app.repository.SharedPreferencesLocationStore get() {
        // Preferences are resolved before Gson because Java evaluates arguments left to right.
        return newInstance(preferencesProvider.get(), gsonProvider.get());
    }
    
    public static final com.app.data.repository.SharedPreferencesLocationStore_Factory create(@org.jetbrains.annotations.NotNull
    javax.inject.Provider<android.content.SharedPreferences> preferencesProvider, @org.jetbrains.annotations.NotNull
    javax.inject.Provider<com.google.gson.Gson> gsonProvider) {
        // Only captures the two providers; nothing is resolved here.
        return new com.app.data.repository.SharedPreferencesLocationStore_Factory(preferencesProvider, gsonProvider);
    }
    
    @org.jetbrains.annotations.NotNull
    public static final app.repository.SharedPreferencesLocationStore newInstance(@org.jetbrains.annotations.NotNull
    android.content.SharedPreferences preferences, @org.jetbrains.annotations.NotNull
    com.google.gson.Gson gson) {
        // Gives callers that already hold a SharedPreferences and a Gson a way to build the store
        // without going through providers.
        return new app.repository.SharedPreferencesLocationStore(preferences, gson);
    }
}
