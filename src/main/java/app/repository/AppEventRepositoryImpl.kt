/*
 * Records app events in a local table and uploads them in batches. addEvent reads the profile and
 * inserts an AppEvent only when the user is online or has a current pickup. flushEvents takes the
 * events returned by getOfflineEvents and turns each into a DTO. It sends them all in one request
 * with a device description, and marks those ids synced only after a successful response. Errors
 * are logged, and the events stay for a later flush.
 */
package app.repository

import android.os.Build
import com.galvedex.data.local.database.AppEventDao
import com.galvedex.data.models.entities.AppEvent
import com.galvedex.data.models.request.AppEventDto
import com.galvedex.data.models.request.DeviceDto
import com.galvedex.data.models.request.SendAppEventsRequest
import app.error.mapException
import app.error.mapHttpError
import app.api.FoodApi
import app.util.RequestBodyFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.threeten.bp.Instant
import timber.log.Timber

class AppEventRepositoryImpl(
    private val userRepository: ProfileApi,
    private val appEventDao: AppEventDao,
    private val foodApi: FoodApi
) :
    EventService {
    /**
     * The Build values do not change while the process runs, so this is built once, on first use,
     * and reused for every request.
     */
    private val deviceDto by lazy {
        DeviceDto(
            product = Build.PRODUCT,
            device = Build.DEVICE,
            board = Build.BOARD,
            brand = Build.BRAND,
            manufacturer = Build.MANUFACTURER,
            model = Build.MODEL
        )
    }

    override suspend fun addEvent(eventType: Int, description: String?) {
        val userState = userRepository.getProfile()
        // Events are only stored while the user is online or has a pickup in progress
        if (userState?.user?.isOnline == 1 || userState?.currentPickup.isNullOrEmpty().not()) {
            val event = AppEvent(message = description, type = eventType)
            Timber.d(RequestBodyFactory.instance.getEventName(eventType))
            appEventDao.insert(event)
        }
    }

    override suspend fun flushEvents() {
        Timber.d("Getting all offline events")
        val events = getOfflineEvents()
        Timber.d("${events.size} offline events received")
        if (events.isNotEmpty()) {
            withContext(Dispatchers.IO) {
                Timber.d("Sending offline events")
                val eventsDtos = mutableListOf<AppEventDto>()
                for (event in events) {
                    // The timestamp is treated as epoch milliseconds and sent as an ISO-8601 UTC
                    // string, e.g. 0 becomes "1970-01-01T00:00:00Z".
                    eventsDtos.add(AppEventDto(event.id, event.type, event.message, Instant.ofEpochMilli(event.timestamp).toString()))
                }
                val sendAppEventsRequest = SendAppEventsRequest(deviceDto, eventsDtos)
                Timber.d(deviceDto.toString())
                try {
                    val response = foodApi.sendEvents(sendAppEventsRequest)
                    if (!response.isSuccessful) {
                        Timber.i(mapHttpError(response).toString())
                        // Returning before markAsSynced leaves these events to be sent again on
                        // the next flush.
                        return@withContext
                    }
                    Timber.d("All offline events sent")
                    val ids = withContext(Dispatchers.Default) {
                        events.map { event -> event.id }
                    }
                    // Only ids read at the start are marked, so events inserted during the request
                    // wait for a later flush.
                    appEventDao.markAsSynced(ids)
                    Timber.d("All sent offline events set to online")
                } catch (e: Exception) {
                    Timber.i(e.mapException().toString())
                }
            }
        }
    }

    suspend fun getOfflineEvents() = appEventDao.getOfflineEvents()
}
