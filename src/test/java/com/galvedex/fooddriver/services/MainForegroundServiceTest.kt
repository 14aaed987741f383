package com.galvedex.fooddriver.services

import android.Manifest
import android.content.Intent
import android.location.Location
import com.galvedex.data.models.Status
import com.galvedex.data.models.request.LoginRequest
import com.galvedex.data.models.response.NewPickupDto
import com.galvedex.fooddriver.AppDriver
import com.galvedex.fooddriver.BackendStandIn
import com.galvedex.fooddriver.helpers.AppConfig
import com.galvedex.fooddriver.ui.newOrderAdded.NewOrderAddedActivity
import com.galvedex.fooddriver.ui.newpickup.NewPickupActivity
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The online service against the backend stand-in: the rider's position reaches it, throttled to the rider's interval; offers open their screens. */
@RunWith(RobolectricTestRunner::class)
class MainForegroundServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val service: MainForegroundService by lazy {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        Robolectric.buildService(MainForegroundService::class.java).create().get()
    }

    /** Logs the rider in through the service's repository and goes online; the service follows the stored profile. */
    private fun goOnline(phone: String, password: String, autoAccept: Boolean = false): Int {
        runBlocking {
            assertEquals(Status.SUCCESS, service.userRepository.login(LoginRequest(65, phone, password, null)).status)
            assertEquals(Status.SUCCESS, service.userRepository.setAvailability(autoAccept).status)
            assertEquals(Status.SUCCESS, service.userRepository.setOnlineStatus(true).status)
        }
        val id = service.userRepository.getProfile()!!.user!!.id!!.toInt()
        assertTrue(AppDriver.await({ rider(id).get("connected").asBoolean }, 30000))
        return id
    }

    private fun rider(id: Int): JsonObject =
        standIn.state().getAsJsonArray("riders").map { it.asJsonObject }.single { it.get("id").asInt == id }

    private fun latitude(id: Int): Double? = rider(id).get("location")?.takeIf { it.isJsonObject }?.asJsonObject?.get("latitude")?.asDouble

    private fun location(latitude: Double) = Location("fused").apply { this.latitude = latitude; longitude = 103.85 }

    private fun awaitStarted(type: Class<*>): Intent? {
        var found: Intent? = null
        AppDriver.await({
            found = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == type.name }
            found != null
        }, 30000)
        return found
    }

    @Test
    fun backendSeesTheRidersPosition() {
        val id = goOnline("92345678", "rider456")

        service.onLocationChanged(location(1.2801))

        assertTrue(AppDriver.await({ latitude(id) == 1.2801 }, 15000))
    }

    @Test
    fun locationsAreThrottledToTheRidersInterval() {
        val id = goOnline("91234567", "secret123")
        assertEquals(10_000L, AppConfig.instance.getLocationUpdatesIntervalMs())

        service.onLocationChanged(location(1.3001))
        assertTrue(AppDriver.await({ latitude(id) == 1.3001 }, 15000))
        service.onLocationChanged(location(1.3002))
        AppDriver.runFor(1500)

        assertEquals(1.3001, latitude(id)!!, 0.0)
    }

    @Test
    fun offersOpenTheirScreens() {
        val id = goOnline("91234567", "secret123")

        standIn.control("place-order", """{"shopId": 10, "orderId": 7001, "riderId": $id}""")
        val offer = awaitStarted(NewPickupActivity::class.java)
        assertEquals(7001L, offer!!.getParcelableExtra<NewPickupDto>("EXTRA_PICKUP")!!.orderId)

        standIn.control("place-order", """{"shopId": 10, "orderId": 7002, "riderId": $id, "assign": true}""")
        assertNotNull(awaitStarted(NewOrderAddedActivity::class.java))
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
