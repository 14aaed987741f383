/*
 * Builds the app's Room database for Dagger. get() takes a Context from its provider and passes it
 * to AppModule.provideAppDatabase, throwing a NullPointerException if the module returns null.
 */
package app.di;

import android.content.Context;

import com.galvedex.data.local.database.AppDatabase;

public final class AppDatabaseFactory implements dagger.internal.Factory<AppDatabase> {
    private final AppModule module;

    private final javax.inject.Provider<Context> contextProvider;

    public AppDatabaseFactory(AppModule module, javax.inject.Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static AppDatabaseFactory create(AppModule module, javax.inject.Provider<Context> contextProvider) {
        return new AppDatabaseFactory(module, contextProvider);
    }

    public static AppDatabase provideAppDatabase(AppModule module, Context applicationContext) {
        AppDatabase database = module.provideAppDatabase(applicationContext);
        dagger.internal.Preconditions.checkNotNull(database, "Cannot return null from a non-@Nullable @Provides method");
        return database;
    }

    @Override
    public AppDatabase get() {
        // Each call runs the module again, which starts a fresh Room builder, so any
        // single-instance behaviour must come from the provider that wraps this factory.
        return provideAppDatabase(module, contextProvider.get());
    }
}
