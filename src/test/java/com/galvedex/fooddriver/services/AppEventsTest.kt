/*
 * Takes a rider online through OnlineService, triggers lifecycle, network and GPS changes in
 * Robolectric's system services, and reads the types stored in AppEventRepositoryImpl. A location
 * update sent to MainForegroundService then carries the events to the server. The test waits until
 * the local store is empty and BackendStandIn's appEvents holds every type. The second test only
 * logs in, without going online, and checks that an added event is not stored. The class runs its
 * own BackendStandIn and stops it afterwards.
 */
package com.galvedex.fooddriver.services

import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import app.repository.AppEventRepositoryImpl
import com.galvedex.data.models.Status
import com.galvedex.data.models.request.LoginRequest
import com.galvedex.fooddriver.AppDriver
import com.galvedex.fooddriver.BackendStandIn
import com.galvedex.fooddriver.ui.transactions.TransactionsActivity
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

/** App events while online (foreground/background, network, GPS) are stored and reach the server with the next location; offline with no pickup, none is stored. */
@RunWith(RobolectricTestRunner::class)
class AppEventsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun eventsReachTheServer() {
        val online = OnlineService(standIn)
        online.goOnline("91234567", "secret123")
        val service = online.service
        val events = service.appEventRepository as AppEventRepositoryImpl
        // Reads the store again on each call, so the await below sees events that the app's
        // callbacks write later.
        fun stored() = runBlocking { events.getOfflineEvents() }.map { it.type }

        // the app comes to the foreground and goes to the background (0, 1)
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java) // the manifest's initializer
        // The initializer created just above makes the process lifecycle follow activities.
        // setup() resumes the activity and pause().stop() takes it back down.
        // ProcessLifecycleOwner reports the move to the background only after a short delay, which
        // the await below covers.
        Robolectric.buildActivity(TransactionsActivity::class.java).setup().pause().stop()
        // the network drops and comes back (3, 2)
        val network = ShadowNetwork.newInstance(1)
        // Calls every registered callback directly with the same network, lost first and then
        // available.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks.forEach { it.onLost(network); it.onAvailable(network) }
        // GPS is switched off and on (7, 6)
        val locationManager = shadowOf(app.getSystemService(LocationManager::class.java))
        for (enabled in listOf(false, true)) {
            locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, enabled) // broadcasts PROVIDERS_CHANGED
            // Gives each switch 200 ms to be handled before the provider changes again.
            AppDriver.runFor(200)
        }
        AppDriver.await({ stored().containsAll(listOf(0, 1, 2, 3, 6, 7)) }, 10000)
        // On failure, the message lists the types that were stored.
        assertTrue(stored().toString(), stored().containsAll(listOf(0, 1, 2, 3, 6, 7)))

        // The location update is what sends the stored events to the server.
        service.onLocationChanged(Location("fused").apply { latitude = 1.29; longitude = 103.85 })

        // An empty store means the events were sent and cleared; the server side is checked next.
        assertTrue(AppDriver.await({ stored().isEmpty() }, 15000))
        val received = standIn.state().getAsJsonArray("appEvents").map { it.asJsonObject.get("type").asInt }
        assertTrue(received.toString(), received.containsAll(listOf(0, 1, 2, 3, 6, 7)))
    }

    @Test
    fun noEventIsStoredWhileOfflineWithNoPickup() {
        val service = OnlineService(standIn).service
        val users = service.userRepository
        // Logs in only. Availability and online status are never set, so the rider stays offline.
        runBlocking { assertEquals(Status.SUCCESS, users.login(LoginRequest(65, "92345678", "rider456", null)).status) }
        assertEquals(emptyList<Any>(), users.getProfile()!!.currentPickup) // offline, the server's empty pickup list
        val events = service.appEventRepository as AppEventRepositoryImpl

        runBlocking { events.addEvent(3) } // the network drops
        // Checked at once with no wait, since addEvent finished inside runBlocking.
        assertEquals(emptyList<Any>(), runBlocking { events.getOfflineEvents() })
    }

    companion object {
        private lateinit var standIn: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun backend() {
            standIn = BackendStandIn.startWith("{}")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            standIn.stop()
        }
    }
}
