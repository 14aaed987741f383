/*
 * Supplies the default SharedPreferences for the given Context through AppModule, which calls
 * PreferenceManager.getDefaultSharedPreferences. get() takes the Context from its provider, and a
 * null result is rejected with an exception.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPreferencesFactory implements dagger.internal.Factory<SharedPreferences> {
    private final AppModule module;

    private final javax.inject.Provider<Context> contextProvider;

    public SharedPreferencesFactory(AppModule module, javax.inject.Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static SharedPreferencesFactory create(AppModule module, javax.inject.Provider<Context> contextProvider) {
        return new SharedPreferencesFactory(module, contextProvider);
    }

    public static SharedPreferences provideSharedPreferences(AppModule module, Context context) {
        SharedPreferences preferences = module.provideSharedPreferences(context);
        dagger.internal.Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable @Provides method");
        return preferences;
    }

    @Override
    public SharedPreferences get() {
        // Android returns one shared SharedPreferences object per file name, so repeated calls
        // reach the same stored values.
        return provideSharedPreferences(module, contextProvider.get());
    }
}
