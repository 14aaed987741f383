/*
 * Abstract Room database whose single accessor supplies the app event DAO.
 */
package com.galvedex.data.local.database;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract AppEventDao appEventDao();
}
