package com.galvedex.fooddriver.services

import android.Manifest
import android.content.Intent
import com.galvedex.data.models.Status
import com.galvedex.data.models.request.LoginRequest
import com.galvedex.fooddriver.AppDriver
import com.galvedex.fooddriver.BackendStandIn
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Test helper: the online service against a backend stand-in, and a rider who goes online through it. */
class OnlineService(private val standIn: BackendStandIn) {
    private val app = RuntimeEnvironment.getApplication()
    val service: MainForegroundService by lazy {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        Robolectric.buildService(MainForegroundService::class.java).create().get()
    }

    /** Logs the rider in through the service's repository and goes online; the service follows the stored profile. */
    fun goOnline(phone: String, password: String, autoAccept: Boolean = false): Int {
        runBlocking {
            assertEquals(Status.SUCCESS, service.userRepository.login(LoginRequest(65, phone, password, null)).status)
            assertEquals(Status.SUCCESS, service.userRepository.setAvailability(autoAccept).status)
            assertEquals(Status.SUCCESS, service.userRepository.setOnlineStatus(true).status)
        }
        val id = service.userRepository.getProfile()!!.user!!.id!!.toInt()
        assertTrue(AppDriver.await({ rider(id).get("connected").asBoolean }, 30000))
        return id
    }

    fun rider(id: Int): JsonObject =
        standIn.state().getAsJsonArray("riders").map { it.asJsonObject }.single { it.get("id").asInt == id }

    /** The first started activity of [type] within 30 s, passing over the others. */
    fun awaitStarted(type: Class<*>): Intent? {
        var found: Intent? = null
        AppDriver.await({
            found = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == type.name }
            found != null
        }, 30000)
        return found
    }
}
