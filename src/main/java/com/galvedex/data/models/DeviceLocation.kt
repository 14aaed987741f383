package com.galvedex.data.models

/**
 * The last known device position, kept as JSON by SharedPreferencesLocationStore.
 */
data class DeviceLocation(
    val latitude: Double,
    val longitude: Double,
)
