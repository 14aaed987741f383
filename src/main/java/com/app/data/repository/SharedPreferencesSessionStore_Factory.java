/*
 * Dagger factory that waits until get() to obtain SharedPreferences, then builds a
 * SharedPreferencesSessionStore around them through newInstance. create and the constructor only
 * hold the provider. newInstance is the one place here that calls the store's constructor, so
 * get() and direct callers build the store the same way.
 */
package com.app.data.repository;

/**
 * Dagger factory. Each get() returns a new SharedPreferencesSessionStore over whatever preferences
 * the provider yields at that call.
 */
public final class SharedPreferencesSessionStore_Factory implements dagger.internal.Factory<app.repository.SharedPreferencesSessionStore> {
    private final javax.inject.Provider<android.content.SharedPreferences> preferencesProvider;
    
    public SharedPreferencesSessionStore_Factory(@org.jetbrains.annotations.NotNull
    javax.inject.Provider<android.content.SharedPreferences> preferencesProvider) {
        super();
        // The provider is kept unresolved so the preferences are not fetched before a store is
        // first needed.
        this.preferencesProvider = preferencesProvider;
    }
    
    @org.jetbrains.annotations.NotNull
    @java.lang.Override
    public app.repository.SharedPreferencesSessionStore get() {
        return newInstance(preferencesProvider.get());
    }
    
    public static final com.app.data.repository.SharedPreferencesSessionStore_Factory create(@org.jetbrains.annotations.NotNull
    javax.inject.Provider<android.content.SharedPreferences> preferencesProvider) {
        return new com.app.data.repository.SharedPreferencesSessionStore_Factory(preferencesProvider);
    }
    
    /**
     * Direct construction for callers that already hold the preferences.
     */
    @org.jetbrains.annotations.NotNull
    public static final app.repository.SharedPreferencesSessionStore newInstance(@org.jetbrains.annotations.NotNull
    android.content.SharedPreferences preferences) {
        return new app.repository.SharedPreferencesSessionStore(preferences);
    }
}
