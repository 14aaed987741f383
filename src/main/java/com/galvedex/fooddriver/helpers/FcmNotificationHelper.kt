/*
 * Turns an FCM data payload into a system notification. handleData parses the string map into an
 * FcmNotification, tries to fetch its image, then builds and posts the notification. Tapping it
 * opens a back stack rooted at MainActivity, with a screen on top chosen by the notification type.
 * A missing or failed image only changes the layout to text.
 */
package com.galvedex.fooddriver.helpers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import com.core.utils.GlideHelper
import com.galvedex.fooddriver.R
import com.galvedex.data.models.FcmNotification
import com.galvedex.fooddriver.ui.inbox.InboxMessageActivity
import com.galvedex.fooddriver.ui.main.MainActivity
import com.galvedex.fooddriver.ui.ordersready.OrdersReadyActivity
import com.galvedex.fooddriver.ui.transactions.TransactionsActivity
import androidx.core.util.PatternsCompat
import timber.log.Timber

object FcmNotificationHelper {

    /**
     * FLAG_IMMUTABLE exists only from API 23; on older versions 0 leaves the other flags unchanged
     * when combined with or.
     */
    private val immutableFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0

    private fun downloadBitmap(context: Context, url: String?): Bitmap? {
        // Anything failing the PatternsCompat.WEB_URL pattern is rejected before any load is attempted.
        if (url.isNullOrBlank() || !PatternsCompat.WEB_URL.matcher(url).matches()) {
            Timber.e("Invalid image url : $url")
            return null
        }
        // get() blocks the calling thread until the load finishes. Any exception, such as a
        // network, decode or interruption error, is logged and becomes null, so the notification
        // is still shown without a picture.
        return try {
            GlideHelper.with(context)
                .asBitmap()
                .load(url)
                .submit()
                .get()
        } catch (e: Exception) {
            Timber.w(e)
            null
        }
    }

    private fun createPendingIntent(context: Context, notification: FcmNotification): PendingIntent {
        val intent = Intent(context, MainActivity::class.java)
        val taskStackBuilder = TaskStackBuilder.create(context)
        // MainActivity goes first, so pressing back from a deep-linked screen lands on the main
        // screen instead of leaving the app.
        taskStackBuilder.addNextIntentWithParentStack(intent)

        val messageId = notification.messageId
        val pickupId = notification.pickupId
        // Any other type, including a null type from an unparseable value, opens only
        // MainActivity.
        when (notification.type) {
            11 -> {
                val messageIntent =
                    InboxMessageActivity.launcher.newIntent(context, messageId)
                taskStackBuilder.addNextIntentWithParentStack(messageIntent)
            }
            14 -> {
                // A type 14 message without a pickupId falls back to MainActivity alone.
                if (pickupId != null) {
                    val pickupIntent = OrdersReadyActivity.intentFactory
                        .createIntent(context, pickupId.toLong())
                    taskStackBuilder.addNextIntentWithParentStack(pickupIntent)
                }
            }
            17 -> {
                val transactionsIntent = Intent(context, TransactionsActivity::class.java)
                taskStackBuilder.addNextIntentWithParentStack(transactionsIntent)
            }
        }

        // The request code follows the notification's content, so each notification keeps its own
        // PendingIntent and FLAG_UPDATE_CURRENT only refreshes one for the same content.
        // From API 23 it is made immutable, which API 31+ requires.
        return taskStackBuilder.getPendingIntent(
            notification.hashCode(), PendingIntent.FLAG_UPDATE_CURRENT or immutableFlag
        ) ?: throw IllegalArgumentException("Pending intent for notification is null")
    }

    private fun showNotification(context: Context, notification: FcmNotification, bitmap: Bitmap?) {
        val pendingIntent = createPendingIntent(context, notification)
        val defaultSoundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val channelId = context.getString(R.string.default_notification_channel_id)
        val channelTitle = context.getString(R.string.default_notification_channel)
        // Channels exist only from API 26. Creating one that already exists with the same id does
        // not reset its importance, so calling this for every notification is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(channelId, channelTitle, NotificationManager.IMPORTANCE_HIGH)
            )
        }
        // With a bitmap, the expanded view shows the picture, and bigLargeIcon(null) hides the
        // large icon while expanded. Without one, the expanded view shows the full message text.
        val style = if (bitmap != null) {
            NotificationCompat.BigPictureStyle().run {
                bigPicture(bitmap)
                bigLargeIcon(null)
            }
        } else {
            NotificationCompat.BigTextStyle().run {
                bigText(notification.message)
            }
        }
        val notificationBuilder = NotificationCompat.Builder(context, channelId).apply {
            setSmallIcon(R.drawable.ic_delivery)
            setContentTitle(notification.title)
            setContentText(notification.message)
            setShowWhen(true)
            setLargeIcon(bitmap)
            setStyle(style)
            setAutoCancel(true)
            // This priority governs pre-API 26 devices, where the channel importance does not
            // apply.
            priority = NotificationCompat.PRIORITY_HIGH
            setSound(defaultSoundUri)
            setContentIntent(pendingIntent)
        }
        // The id is always 0, so a new notification replaces any shown one with the same tag,
        // including a null tag. Different tags stack.
        notificationManager.notify(notification.tag, 0, notificationBuilder.build())
    }

    /**
     * Missing keys and values that fail to parse become null instead of throwing. For example,
     * "type" = "abc" gives a null type.
     */
    fun parseNotification(data: Map<String, String>): FcmNotification =
        FcmNotification(
            type = data["type"]?.toIntOrNull(),
            title = data["title"],
            message = data["message"],
            orderId = data["orderId"]?.toLongOrNull(),
            pickupId = data["pickupId"]?.toLongOrNull(),
            messageId = data["messageId"],
            imageUrl = data["imageUrl"],
            tag = data["tag"]
        )

    fun handleData(context: Context, data: Map<String, String>) {
        val notification = parseNotification(data)
        val bitmap = downloadBitmap(context, notification.imageUrl)
        showNotification(context, notification, bitmap)
    }
}
