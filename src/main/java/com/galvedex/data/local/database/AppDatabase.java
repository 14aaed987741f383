package com.galvedex.data.local.database;

import androidx.room.l_2;

public abstract class AppDatabase extends l_2 {
    /**
     * AppDatabase_Impl returns one lazily created AppEventDao_Impl per database instance.
     */
    public abstract AppEventDao appEventDao();
}
