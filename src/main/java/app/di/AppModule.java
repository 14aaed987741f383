package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.galvedex.data.local.database.AppDatabase;
import com.galvedex.data.local.database.AppEventDao;

import app.core.data.user.AppConfig;
import app.core.data.user.UserManager;

/**
 * Provider methods keep no state; each call builds a new object, except bindUserManager, which
 * returns its argument unchanged.
 */
public final class AppModule {
    public final AppDatabase provideAppDatabase(Context applicationContext) {
        j.y.d.i_2.g(applicationContext, "applicationContext");
        androidx.room.l_2.a builder = androidx.room.k_2.a(applicationContext, AppDatabase.class, "app_database");
        builder.b();
        androidx.room.l_2 create = builder.a();
        j.y.d.i_2.c(create, "Room.databaseBuilder(\n  …on()\n            .build()");
        return (AppDatabase) create;
    }

    public final AppEventDao provideAppDao(AppDatabase database) {
        j.y.d.i_2.g(database, "database");
        return database.appEventDao();
    }

    public final SharedPreferences provideSharedPreferences(Context context) {
        j.y.d.i_2.g(context, "context");
        // The default preferences are shared across the app, so keys written through this object
        // are seen by any code reading the default file.
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        j.y.d.i_2.c(defaultSharedPreferences, "PreferenceManager.getDef\u2026haredPreferences(context)");
        return defaultSharedPreferences;
    }

    /**
     * Returns the same UserManager object typed as AppConfig, so both types refer to one instance.
     */
    public final AppConfig bindUserManager(UserManager userManager) {
        j.y.d.i_2.g(userManager, "userManager");
        return userManager;
    }
}
