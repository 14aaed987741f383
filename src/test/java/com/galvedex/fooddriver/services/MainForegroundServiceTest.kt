/*
 * Uses OnlineService to log a rider in and take them online, calls onLocationChanged on
 * MainForegroundService directly, and reads the rider's location back from BackendStandIn.state().
 * Orders are placed through standIn.control, and the started activities are searched for the
 * matching offer screen. Each test gets a new OnlineService with its own lazily built service,
 * while one BackendStandIn serves the whole class.
 */
package com.galvedex.fooddriver.services

import android.location.Location
import com.galvedex.data.models.response.NewPickupDto
import com.galvedex.fooddriver.AppDriver
import com.galvedex.fooddriver.BackendStandIn
import com.galvedex.fooddriver.helpers.AppConfig
import com.galvedex.fooddriver.ui.newOrderAdded.NewOrderAddedActivity
import com.galvedex.fooddriver.ui.newpickup.NewPickupActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The online service against the backend stand-in: the rider's position reaches it, throttled to the rider's interval; offers open their screens. */
@RunWith(RobolectricTestRunner::class)
class MainForegroundServiceTest {
    private val online = OnlineService(standIn)
    private val service get() = online.service

    /**
     * Null when the rider has no location yet or it is not a JSON object, so the awaits keep
     * polling instead of throwing.
     */
    private fun latitude(id: Int): Double? = online.rider(id).get("location")?.takeIf { it.isJsonObject }?.asJsonObject?.get("latitude")?.asDouble

    private fun location(latitude: Double) = Location("fused").apply { this.latitude = latitude; longitude = 103.85 }

    @Test
    fun backendSeesTheRidersPosition() {
        val id = online.goOnline("92345678", "rider456")

        service.onLocationChanged(location(1.2801))

        // Polls the server's state for up to 15000 ms until the sent latitude shows.
        assertTrue(AppDriver.await({ latitude(id) == 1.2801 }, 15000))
    }

    @Test
    fun locationsAreThrottledToTheRidersInterval() {
        val id = online.goOnline("91234567", "secret123")
        // The throttle interval for this rider, 10000 ms.
        assertEquals(10_000L, AppConfig.instance.getLocationUpdatesIntervalMs())

        service.onLocationChanged(location(1.3001))
        assertTrue(AppDriver.await({ latitude(id) == 1.3001 }, 15000))
        service.onLocationChanged(location(1.3002))
        // 1500 ms after the first update is well inside the 10000 ms interval, so the second
        // update has to be held back.
        AppDriver.runFor(1500)

        // Still exactly 1.3001 (delta 0.0), meaning the second position never reached the server.
        assertEquals(1.3001, latitude(id)!!, 0.0)
    }

    @Test
    fun offersOpenTheirScreens() {
        val id = online.goOnline("91234567", "secret123")

        standIn.control("place-order", """{"shopId": 10, "orderId": 7001, "riderId": $id}""")
        val offer = online.awaitStarted(NewPickupActivity::class.java)
        // The offer screen receives the pickup as a parcelable under EXTRA_PICKUP, with the
        // orderId that was placed.
        assertEquals(7001L, offer!!.getParcelableExtra<NewPickupDto>("EXTRA_PICKUP")!!.orderId)

        // With assign true the order is given to the rider, and the app shows
        // NewOrderAddedActivity for it.
        standIn.control("place-order", """{"shopId": 10, "orderId": 7002, "riderId": $id, "assign": true}""")
        assertNotNull(online.awaitStarted(NewOrderAddedActivity::class.java))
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
