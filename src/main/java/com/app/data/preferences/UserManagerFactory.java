/*
 * Dagger factory that builds UserManager from SharedPreferences and Gson. The providers are
 * resolved only inside get(), preferences first and then Gson. create and the constructor just
 * store them. newInstance lets a caller that already holds both objects build a UserManager
 * without providers.
 */
package com.app.data.preferences;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import app.core.data.user.UserManager;

/**
 * Dagger factory for UserManager. Each get() builds a new instance.
 */
public final class UserManagerFactory implements dagger.internal.Factory<UserManager> {
    private final javax.inject.Provider<SharedPreferences> preferencesProvider;
    private final javax.inject.Provider<Gson> gsonProvider;

    public UserManagerFactory(javax.inject.Provider<SharedPreferences> preferencesProvider,
            javax.inject.Provider<Gson> gsonProvider) {
        this.preferencesProvider = preferencesProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public UserManager get() {
        return newInstance(preferencesProvider.get(), gsonProvider.get());
    }

    public static UserManagerFactory create(javax.inject.Provider<SharedPreferences> preferencesProvider,
            javax.inject.Provider<Gson> gsonProvider) {
        return new UserManagerFactory(preferencesProvider, gsonProvider);
    }

    public static UserManager newInstance(SharedPreferences preferences, Gson gson) {
        return new UserManager(preferences, gson);
    }
}
