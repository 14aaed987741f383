package app.di;

import com.galvedex.data.local.database.AppDatabase;
import com.galvedex.data.local.database.AppEventDao;

/**
 * Each get() takes the database from its field and returns that database's DAO, so the DAO belongs
 * to whichever database the field yields.
 */
public final class AppDaoFactory implements g.b.d<AppEventDao> {
    private final AppModule module;

    private final i.a.a<AppDatabase> databaseProvider;

    public AppDaoFactory(AppModule module, i.a.a<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static AppDaoFactory create(AppModule module, i.a.a<AppDatabase> databaseProvider) {
        return new AppDaoFactory(module, databaseProvider);
    }

    public static AppEventDao provideAppDao(AppModule module, AppDatabase database) {
        AppEventDao dao = module.provideAppDao(database);
        g.b.h_2.c(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }

    @Override
    public AppEventDao get() {
        return provideAppDao(module, databaseProvider.get());
    }
}
