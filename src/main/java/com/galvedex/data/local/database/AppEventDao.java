package com.galvedex.data.local.database;

import com.galvedex.data.models.entities.AppEvent;

import j.s;
import j.v.d;

import java.util.List;

public interface AppEventDao {

    Object insert(AppEvent event, d<? super s> cont);

    Object getOfflineEvents(d<? super List<AppEvent>> cont);

    Object deleteAll(d<? super s> cont);

    /**
     * This sets is_offline to 0 for the listed ids; null entries match no row.
     */
    Object markAsSynced(List<Long> ids, d<? super s> cont);
}
