package app.di;

import android.content.Context;

import com.galvedex.data.local.database.AppDatabase;

/**
 * Nothing is cached here: every get() asks the module for a new AppDatabase built from the current
 * context value.
 */
public final class AppDatabaseFactory implements g.b.d<AppDatabase> {
    private final AppModule module;

    private final i.a.a<Context> contextProvider;

    public AppDatabaseFactory(AppModule module, i.a.a<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static AppDatabaseFactory create(AppModule module, i.a.a<Context> contextProvider) {
        return new AppDatabaseFactory(module, contextProvider);
    }

    public static AppDatabase provideAppDatabase(AppModule module, Context applicationContext) {
        AppDatabase database = module.provideAppDatabase(applicationContext);
        g.b.h_2.c(database, "Cannot return null from a non-@Nullable @Provides method");
        return database;
    }

    @Override
    public AppDatabase get() {
        return provideAppDatabase(module, contextProvider.get());
    }
}
