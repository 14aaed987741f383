/*
 * Suspend storage calls for app events: insert one, read the offline ones, mark ids synced, delete
 * all.
 */
package com.galvedex.data.local.database

import com.galvedex.data.models.entities.AppEvent

interface AppEventDao {

    suspend fun insert(event: AppEvent)

    suspend fun getOfflineEvents(): List<AppEvent>

    suspend fun deleteAll()

    suspend fun markAsSynced(ids: List<Long>)
}
