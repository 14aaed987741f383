/*
 * Supplies the Room event DAO to the Dagger graph. get() pulls a database from the injected
 * provider and hands it to AppModule.provideAppDao, and a null result is rejected. The static
 * provideAppDao lets component code build the DAO without a factory instance.
 */
package app.di;

import com.galvedex.data.local.database.AppDatabase;
import com.galvedex.data.local.database.AppEventDao;

public final class AppDaoFactory implements dagger.internal.Factory<AppEventDao> {
    private final AppModule module;

    /**
     * Queried again on every get(); whether the same database comes back depends on how this
     * provider is scoped.
     */
    private final javax.inject.Provider<AppDatabase> databaseProvider;

    public AppDaoFactory(AppModule module, javax.inject.Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static AppDaoFactory create(AppModule module, javax.inject.Provider<AppDatabase> databaseProvider) {
        return new AppDaoFactory(module, databaseProvider);
    }

    public static AppEventDao provideAppDao(AppModule module, AppDatabase database) {
        AppEventDao dao = module.provideAppDao(database);
        dagger.internal.Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }

    @Override
    public AppEventDao get() {
        return provideAppDao(module, databaseProvider.get());
    }
}
