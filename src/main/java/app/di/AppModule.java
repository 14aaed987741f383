/*
 * Supplies app-wide local storage: a Room database file named "app_database", its event DAO, the
 * default SharedPreferences, and UserManager exposed as AppConfig. The DAO needs a database first,
 * so provideAppDatabase must run before provideAppDao.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.galvedex.data.local.database.AppDatabase;
import com.galvedex.data.local.database.AppEventDao;

import app.core.data.user.AppConfig;
import app.core.data.user.UserManager;

public final class AppModule {
    public final AppDatabase provideAppDatabase(Context applicationContext) {
        androidx.room.RoomDatabase.Builder<AppDatabase> builder = androidx.room.Room.databaseBuilder(applicationContext, AppDatabase.class, "app_database");
        // When the schema version changes and no migration is registered, Room drops and recreates
        // the tables. Stored rows are lost instead of the open failing.
        builder.fallbackToDestructiveMigration();
        return builder.build();
    }

    public final AppEventDao provideAppDao(AppDatabase database) {
        return database.appEventDao();
    }

    public final SharedPreferences provideSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Returns the same UserManager object, typed as AppConfig.
     */
    public final AppConfig bindUserManager(UserManager userManager) {
        return userManager;
    }
}
