package app.repository

import com.galvedex.data.models.DeviceLocation

/**
 * Keeps the last saved device location.
 */
interface LocationStore {

    fun saveLocation(latitude: Double, longitude: Double)

    /**
     * May return null, so callers must handle a missing location.
     */
    fun getLocation(): DeviceLocation?
}
