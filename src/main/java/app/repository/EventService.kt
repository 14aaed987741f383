package app.repository

/**
 * App events (see RequestBodyFactory.getEventName for the type codes), stored on the device and
 * sent to the server in batches.
 */
interface EventService {
    suspend fun addEvent(eventType: Int, description: String? = null)

    suspend fun flushEvents()
}
