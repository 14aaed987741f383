/*
 * Takes riders online through OnlineService against the class's own BackendStandIn. The first test
 * goes online with auto-accept, places an order for the rider, and waits for
 * PickupAutoAcceptedActivity. The second test checks that the service holds a wake lock and runs
 * in the foreground, sets the rider offline, and then checks that both are released and that an
 * assigned order no longer starts NewOrderAddedActivity.
 */
package com.galvedex.fooddriver.services

import com.galvedex.data.models.Status
import com.galvedex.fooddriver.AppDriver
import com.galvedex.fooddriver.BackendStandIn
import com.galvedex.fooddriver.ui.newOrderAdded.NewOrderAddedActivity
import com.galvedex.fooddriver.ui.pickupAutoAccepted.PickupAutoAcceptedActivity
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPowerManager

/** Auto-accepted offers, and going offline stopping everything (own stand-in: no rider starts with a pickup). */
@RunWith(RobolectricTestRunner::class)
class OnlineStateTest {
    private val app = RuntimeEnvironment.getApplication()
    private val online = OnlineService(standIn)
    private val service get() = online.service

    @Test
    fun autoAcceptedOfferOpensItsScreen() {
        val id = online.goOnline("91234567", "secret123", autoAccept = true)

        standIn.control("place-order", """{"shopId": 11, "orderId": 7101, "riderId": $id}""")

        // The failure message shows the server's offers, to tell a missing offer apart from a
        // missing screen.
        assertNotNull(standIn.state().get("offers").toString(), online.awaitStarted(PickupAutoAcceptedActivity::class.java))
    }

    @Test
    fun offlineStopsEverythingAndFreesTheWakeLock() {
        val id = online.goOnline("92345678", "rider456")
        service.userRepository.setInboxCount(3) // another profile write while online
        // Read after goOnline, so this is the latest wake lock acquired while going online.
        val wakeLock = ShadowPowerManager.getLatestWakeLock()
        assertTrue(wakeLock.isHeld)
        // The service runs in the foreground with notification id 1.
        assertEquals(1, shadowOf(service).lastForegroundNotificationId)

        runBlocking { assertEquals(Status.SUCCESS, service.userRepository.setOnlineStatus(false).status) }

        // Gives the offline change 1000 ms to reach the service before checking that the wake lock
        // and the foreground state were released.
        AppDriver.runFor(1000)
        assertFalse(wakeLock.isHeld)
        assertTrue(shadowOf(service).isForegroundStopped)
        standIn.control("place-order", """{"shopId": 10, "orderId": 7201, "riderId": $id, "assign": true}""")
        AppDriver.runFor(1500)
        // Drains every started activity, and none of them may be NewOrderAddedActivity.
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.component?.className == NewOrderAddedActivity::class.java.name })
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
