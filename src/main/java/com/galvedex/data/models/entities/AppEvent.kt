package com.galvedex.data.models.entities

/**
 * A row of the app_event table (see AppDatabase_Impl). A new event gets its id from the database
 * (id 0 means "not stored yet"), the current time in ms and is offline until marked synced.
 */
data class AppEvent(
    val id: Long = 0,
    val type: Int,
    val message: String?,
    val timestamp: Long = System.currentTimeMillis(),
    val isOffline: Boolean = true,
)
