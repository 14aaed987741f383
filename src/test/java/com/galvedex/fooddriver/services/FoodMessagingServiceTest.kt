/*
 * Feeds data messages straight to FoodMessagingService.onMessageReceived, then finds the
 * notification it posted through Robolectric's NotificationManager shadow, by the message's tag
 * and id 0. The saved intents of the content PendingIntent give the stack of screens it would
 * open, which the tests compare by class name. The service is created lazily once per test
 * instance. BackendStandIn runs for the class so the inbox count test can log in.
 */
package com.galvedex.fooddriver.services

import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import com.galvedex.data.models.Status
import com.galvedex.data.models.request.LoginRequest
import com.galvedex.fooddriver.BackendStandIn
import com.galvedex.fooddriver.ui.inbox.InboxMessageActivity
import com.galvedex.fooddriver.ui.main.MainActivity
import com.galvedex.fooddriver.ui.ordersready.OrdersReadyActivity
import com.galvedex.fooddriver.ui.transactions.TransactionsActivity
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push messages through the messaging service: each type's notification opens its screen over MainActivity. */
@RunWith(RobolectricTestRunner::class)
class FoodMessagingServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val service: FoodMessagingService by lazy { Robolectric.buildService(FoodMessagingService::class.java).create().get() }

    /** Delivers a data message; the stack of screens its notification opens. */
    private fun push(vararg data: Pair<String, String>): Array<Intent> {
        // The RemoteMessage is built from a Bundle of string pairs, the form of a push's data
        // payload.
        service.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { putString(it.first, it.second) } }))
        // The notification is looked up by tag and id 0. Each push uses its own tag so earlier
        // notifications are not replaced and can still be found, which
        // anOlderInboxNotificationStillOpensItsOwnMessage relies on.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(data.toMap()["tag"], 0)
        val opens = shadowOf(notification.contentIntent)
        assertTrue(opens.isImmutable)
        // The intents in stack order, with MainActivity first and the type's screen above it.
        return opens.savedIntents
    }

    private fun Array<Intent>.screens() = map { it.component!!.className }

    @Test
    fun eachTypeOpensItsScreenOverMain() {
        val main = MainActivity::class.java.name
        val inbox = push("type" to "11", "title" to "Hello", "message" to "Read me", "messageId" to "m-3", "tag" to "a")
        assertEquals(listOf(main, InboxMessageActivity::class.java.name), inbox.screens())
        // The messageId of a type 11 push must reach the inbox screen as EXTRA_MESSAGE_ID.
        assertEquals("m-3", inbox[1].getStringExtra("EXTRA_MESSAGE_ID"))

        val ready = push("type" to "14", "pickupId" to "41", "tag" to "b")
        assertEquals(listOf(main, OrdersReadyActivity::class.java.name), ready.screens())
        // The string "41" in the data arrives as the long extra 41L.
        assertEquals(41L, ready[1].getLongExtra("EXTRA_PICKUP_ID", 0))

        assertEquals(listOf(main, TransactionsActivity::class.java.name), push("type" to "17", "tag" to "c").screens())
        // A type 5 push, and a type 14 push without a pickupId, open MainActivity alone.
        assertEquals(listOf(main), push("type" to "5", "tag" to "d").screens())
        assertEquals(listOf(main), push("type" to "14", "tag" to "e").screens())
    }

    @Test
    fun anOlderInboxNotificationStillOpensItsOwnMessage() {
        push("type" to "11", "messageId" to "m-1", "tag" to "g")
        // A second inbox push under another tag must not overwrite the extras of the first
        // notification's intent, which still has to carry m-1.
        push("type" to "11", "messageId" to "m-2", "tag" to "h")

        val older = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification("g", 0)
        assertEquals("m-1", shadowOf(older.contentIntent).savedIntents[1].getStringExtra("EXTRA_MESSAGE_ID"))
    }

    @Test
    fun inboxCountIsStored() {
        // Logs in first so there is a stored profile for the count to be written to.
        runBlocking { assertEquals(Status.SUCCESS, service.userRepository.login(LoginRequest(65, "92345678", "rider456", null)).status) }

        push("type" to "11", "inboxCount" to "4", "tag" to "f")

        // inboxCount "4" in the data ends up as 4 in the stored user.
        assertEquals(4, service.userRepository.getProfile()!!.user!!.inboxCount)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            BackendStandIn.start()
        }
    }
}
