/*
 * Ends the rider's session on the server with a direct HTTP logout, then opens each listed screen
 * and checks how the app reacts to the 401 that follows. The user repository comes from a
 * FoodMessagingService created once per test instance, so the login and the isLoggedIn check go
 * through the app's own repository and preferences. Each loop pass logs in again and posts a
 * notification, so every screen starts from a live local session and a non-empty notification
 * list.
 */
package com.galvedex.fooddriver.di

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import androidx.preference.PreferenceManager
import com.galvedex.data.models.Status
import com.galvedex.data.models.request.LoginRequest
import com.galvedex.fooddriver.AppDriver
import com.galvedex.fooddriver.BackendStandIn
import com.galvedex.fooddriver.services.FoodMessagingService
import com.galvedex.fooddriver.ui.authentication.login.LoginActivity
import com.galvedex.fooddriver.ui.loginhistory.LoginHistoryActivity
import com.galvedex.fooddriver.ui.transactions.TransactionsActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

/** A call answered 401 on any screen clears the session and notifications and returns to login with the message. */
@RunWith(RobolectricTestRunner::class)
class SessionExpiryTest {
    private val app = RuntimeEnvironment.getApplication()
    private val users by lazy { Robolectric.buildService(FoodMessagingService::class.java).create().get().userRepository }

    /** Logs in, then ends the session on the server (logout with the app's token) behind the app's back. */
    private fun sessionEndsOnTheServer() {
        // Country code 65 and the sample rider's phone and password; this login stores the token
        // that is read from KEY_AUTHORIZATION below.
        runBlocking { assertEquals(Status.SUCCESS, users.login(LoginRequest(65, "92345678", "rider456", null)).status) }
        val logout = URL(standIn.restUrl + "api/auth/logout").openConnection() as HttpURLConnection
        logout.requestMethod = "POST"
        // Sends the app's stored token as it is, so the server ends that very session and the
        // app's next call with it is answered 401.
        logout.setRequestProperty("Authorization", PreferenceManager.getDefaultSharedPreferences(app).getString("KEY_AUTHORIZATION", null))
        // The logout must be accepted, or the session stays live and the screen is never sent back
        // to login.
        assertEquals(200, logout.responseCode)
    }

    @Test
    fun unauthorizedOnAnyScreenReturnsToLogin() {
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        for (screen in listOf(TransactionsActivity::class.java, LoginHistoryActivity::class.java)) {
            sessionEndsOnTheServer()
            // Posts a notification with id 9, so the later size() check shows that expiry clears
            // existing notifications rather than finding none to start with.
            app.getSystemService(NotificationManager::class.java).notify(9, Notification())

            AppDriver.launch(Intent(app, screen))
            val next = AppDriver.awaitStarted(15000)

            assertEquals(LoginActivity::class.java.name, next.component!!.className)
            // FLAG_ACTIVITY_CLEAR_TASK on the login intent removes the expired screen and
            // everything under it from the task.
            assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
            assertEquals("Unauthorized", ShadowToast.getTextOfLatestToast())
            assertFalse(users.isLoggedIn())
            // notifications is the shadow of the same NotificationManager, so its count includes
            // the notification posted in this pass.
            assertEquals(0, notifications.size())
        }
    }

    companion object {
        private lateinit var standIn: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun backend() {
            // Kept so sessionEndsOnTheServer can build its logout URL; restUrl is joined to the
            // path with no separator added.
            standIn = BackendStandIn.start()
        }
    }
}
