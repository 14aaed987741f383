/*
 * Keeps the app running in the foreground while the stored profile says the driver is online or
 * has a current pickup, and shuts that work down otherwise. onCreate and every change to the
 * "KEY_PROFILE" preference call handleOnlineState. It runs goOnline (notification, socket with
 * new-order listeners, partial wake lock, location updates) or goOffline (the reverse, then
 * stopping the service). Fixes from LocationTracker reach onLocationChanged, which stores each
 * one, throttles it by the configured interval, and emits it over the socket with any current
 * pickup ids. GPS toggles arrive through GpsChangedReceiver, which records an app event and may
 * restart updates.
 */
package com.galvedex.fooddriver.services

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.location.Location
import android.location.LocationManager
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.context.isNetworkActive
import app.context.isOne
import app.context.toInt
import app.repository.EventService
import app.repository.LocationStore
import app.repository.ProfileApi
import app.data.source.socket.EventSocketRepository
import com.galvedex.fooddriver.R
import com.galvedex.analytics.appeventlisteners.ConnectivityListener
import com.galvedex.data.models.response.NewPickupDto
import com.galvedex.fooddriver.helpers.AppConfig
import com.galvedex.fooddriver.helpers.LocationTracker
import com.galvedex.fooddriver.ui.main.MainActivity
import com.galvedex.fooddriver.ui.newOrderAdded.NewOrderAddedActivity
import com.galvedex.fooddriver.ui.newpickup.NewPickupActivity
import com.galvedex.fooddriver.ui.pickupAutoAccepted.PickupAutoAcceptedActivity
import com.google.gson.Gson
import dagger.android.DaggerService
import io.socket.emitter.Emitter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class MainForegroundService : DaggerService(), LocationTracker.LocationListener {

    @Inject
    lateinit var socketManager: EventSocketRepository

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var userRepository: ProfileApi

    @Inject
    lateinit var locationStore: LocationStore

    @Inject
    lateinit var appEventRepository: EventService

    @Inject
    lateinit var connectivityListener: ConnectivityListener

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var locationTracker: LocationTracker

    /**
     * Time in ms of the last emitted location; starting at 0 makes the first fix pass the interval
     * check, since the difference is the whole epoch time.
     */
    private var lastLocationTime: Long = 0
    /**
     * Time in ms of the last event flush; starting at 0 lets the first fix seen with an active
     * network flush events.
     */
    private var lastEventFlushTime: Long = 0

    private lateinit var notificationManager: NotificationManager

    /**
     * One binder for all clients; LocalBinder hands in-process callers the service itself, e.g. to
     * call restartLocationUpdates.
     */
    private val binder by lazy { LocalBinder() }
    inner class LocalBinder : Binder() {
        fun getService(): MainForegroundService = this@MainForegroundService
    }

    /**
     * Created on first use. Because releaseIfHeld in onDestroy and goOffline touches it too, the
     * lock object may be built there without ever being acquired.
     */
    private val wakeLock by lazy {

        val powerManager = getSystemService(POWER_SERVICE) as PowerManager

        return@lazy powerManager.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK,
            wakeLockTag
        )
    }

    override fun onBind(intent: Intent?): IBinder? {

        timber.log.Timber.i("onBind")

        return binder
    }

    override fun onCreate() {
        super.onCreate()

        timber.log.Timber.i("onCreate")

        // Makes sure the injected connectivity listener is initialized
        connectivityListener

        // The listener lives in a field because SharedPreferences keeps only weak references to
        // listeners; a lambda passed inline could be collected and stop firing.
        sharedPreferences.registerOnSharedPreferenceChangeListener(preferenceListener)

        // Unregistered in onDestroy; registering twice without that would leak the receiver.
        registerReceiver(gpsChangedReceiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))

        // Set before handleOnlineState so fixes started by goOnline already reach
        // onLocationChanged.
        locationTracker.setListener(this)

        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from Android O on; recreating the same id on each onCreate does
        // nothing harmful.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val appName = getString(R.string.app_name)
            NotificationChannel(NOTIFICATION_CHANNEL_ID, appName, NotificationManager.IMPORTANCE_DEFAULT).apply {

                notificationManager.createNotificationChannel(this)
            }
        }

        handleOnlineState()
    }

    override fun onDestroy() {
        super.onDestroy()

        timber.log.Timber.i("onDestroy")

        // Listener and receiver go first, so neither a profile change nor a GPS toggle can start
        // location updates again during teardown.
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(preferenceListener)

        unregisterReceiver(gpsChangedReceiver)

        locationTracker.stopLocationUpdates()
        locationTracker.setListener(null)

        wakeLock.releaseIfHeld()
    }

    override fun onRebind(intent: Intent?) {

        timber.log.Timber.i("onRebind")

        super.onRebind(intent)
    }

    /**
     * START_NOT_STICKY: if the system kills the process, the service is not recreated until
     * something starts it again; the "name" extra is only logged.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        timber.log.Timber.i("onStartCommand: ${intent?.getStringExtra("name")}")

        return START_NOT_STICKY
    }

    /**
     * Returning true makes the system call onRebind when clients bind again after all had unbound.
     */
    override fun onUnbind(intent: Intent?): Boolean {

        timber.log.Timber.i("onUnbind")

        return true
    }

    override fun stopService(intent: Intent?): Boolean {

        timber.log.Timber.i("stopService: ${intent?.getStringExtra("name")}")

        return super.stopService(intent)
    }

    /**
     * Entry point for bound clients; still subject to the GPS and driver-active checks.
     */
    fun restartLocationUpdates() {
        startLocationUpdatesIfNeeded()
    }

    //region private implementation

    private val preferenceListener by lazy {

        // Only the profile key triggers work; every other key is ignored.
        SharedPreferences.OnSharedPreferenceChangeListener { _, key ->

            val profileKey = "KEY_PROFILE"

            when (key) {

                profileKey -> {
                    timber.log.Timber.d("Profile updated")
                    handleOnlineState()
                }
            }
        }
    }

    /**
     * Lazy so the same instance is passed to socketManager.on and off, which lets off remove it.
     * If parsing yields null, no screen opens.
     */
    private val newPickupCallback by lazy {

        object : Emitter.Listener {

            override fun call(vararg args: Any) {

                parseNewPickup(args)?.let { pickup ->

                    when (pickup.isAutoAccepted.isOne) {

                        true -> {
                            PickupAutoAcceptedActivity.start(applicationContext, pickup)
                        }

                        false -> {
                            NewPickupActivity.start(applicationContext, pickup)
                        }
                    }
                }
            }
        }
    }

    /**
     * The socket payload is ignored; every event just opens the popup screen.
     */
    private val newOrderCallback by lazy {

        object : Emitter.Listener {

            override fun call(vararg args: Any) {

                timber.log.Timber.d("Displaying new order added popup")

                NewOrderAddedActivity.start(applicationContext)
            }
        }
    }

    private val wakeLockTag by lazy {

        // Huawei devices on API 23 use a different wake lock tag
        if (Build.VERSION.SDK_INT == 23 && Build.MANUFACTURER == "Huawei") {
            return@lazy "LocationManagerService"
        }

        return@lazy "com.gatoes.foodrider:LOCK"
    }

    /**
     * Must match the channel created in onCreate for the notification to appear on Android O and
     * later.
     */
    private val NOTIFICATION_CHANNEL_ID = "MAIN_FOREGROUND_SERVICE_CHANNEL_ID"

    /**
     * Built at construction. A true state also tries to start updates, which still need an active
     * driver; a false state only records the event and leaves running updates alone.
     */
    private val gpsChangedReceiver = GpsChangedReceiver {

        // Records the GPS state change as an app event (6 = enabled, 7 = disabled)
        when (it) {

            true -> {

                startLocationUpdatesIfNeeded()

                // GlobalScope launches are not cancelled when the service is destroyed.
                GlobalScope.launch {
                    appEventRepository.addEvent(6)
                }
            }

            false -> {

                GlobalScope.launch {
                    appEventRepository.addEvent(7)
                }
            }
        }
    }

    /**
     * The title is fixed when built; goOnline rebuilds it on each profile change, so it follows
     * the pickup state while online.
     */
    private fun buildForegroundNotification(): Notification {

        val notificationIntent = Intent(this, MainActivity::class.java)
        // Tapping opens MainActivity in a fresh task, clearing any existing one.
        notificationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        // Immutable from API 23, which API 31+ requires.
        val immutableFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across rebuilds instead
        // of creating new ones.
        val pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT or immutableFlag)

        val message = notificationText

        return NotificationCompat
            .Builder(this, NOTIFICATION_CHANNEL_ID)
            .setContentTitle(message)
            .setContentText(onlineLabel)
            .setContentIntent(pendingIntent)
            .setOngoing(true)
            .setPriority(Notification.PRIORITY_HIGH)
            .setSmallIcon(R.drawable.ic_delivery)
            .setTicker(message)
            .setWhen(System.currentTimeMillis())
            .apply {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    setChannelId(NOTIFICATION_CHANNEL_ID)
                }
            }
            .build()
    }

    /**
     * One or more current pickups give the delivering text; a null profile or an empty list gives
     * the searching text.
     */
    private val notificationText: String
        get() {
            return when {
                hasCurrentPickup -> getString(R.string.orders_label_delivering_order)
                else -> getString(R.string.orders_label_searching_for_orders)
            }
        }

    private val onlineLabel: String
        get() {
            return getString(R.string.main_label_online)
        }

    /**
     * Only the first argument is used and it must be a JSONObject; otherwise, for an empty args
     * array, or when Gson throws, the result is null.
     */
    private fun parseNewPickup(args: Array<out Any?>): NewPickupDto? {

        return if (args.firstOrNull() is JSONObject) {

            val event = args.firstOrNull() as JSONObject

            timber.log.Timber.d("New pickup received : $event")

            try {

                gson.fromJson(event.toString(), NewPickupDto::class.java)

            } catch (ex: Exception) {

                timber.log.Timber.e(ex)

                null
            }
        } else null
    }

    /**
     * A null profile or a null or empty pickup list counts as no pickup.
     */
    private val hasCurrentPickup: Boolean
        get() {
            return userRepository.getProfile()?.currentPickup.isNullOrEmpty().not()
        }

    /**
     * Queries userRepository on every access rather than caching the value.
     */
    private val isDriverOnline: Boolean
        get() {
            return userRepository.getProfile()?.user?.isOnline.isOne
        }

    /**
     * Checks only the GPS provider; network-based location being on does not count.
     */
    private val isGpsEnabled: Boolean
        @SuppressLint("MissingPermission")
        get() {
            return (getSystemService(LOCATION_SERVICE) as LocationManager).isProviderEnabled(LocationManager.GPS_PROVIDER)
        }

    /**
     * Active means online or carrying a pickup, so a driver who goes offline mid-delivery keeps
     * being tracked until the pickup list empties.
     */
    private fun isDriverActive(): Boolean {

        return when (isDriverOnline) {

            true -> true

            false -> {

                when (hasCurrentPickup) {

                    true -> true

                    false -> false
                }
            }
        }
    }

    /**
     * Wake locks are reference counted by default, and releasing one that is not held throws,
     * hence the guard.
     */
    private fun PowerManager.WakeLock.releaseIfHeld() {
        if (isHeld) {
            release()
        }
    }

    /**
     * stopSelf only requests the stop; the remaining lines still run in this call, and a bound
     * service is not destroyed until its clients unbind.
     */
    private fun goOffline() {

        timber.log.Timber.i("Set offline")

        stopForeground(true)
        stopSelf()

        stopLocationUpdates()

        socketManager.off(SOCKET_EVENT_NEW_ORDER, newPickupCallback)
        socketManager.off(SOCKET_EVENT_NEW_ORDER_ASSIGN, newOrderCallback)
        // Listeners are removed before disconnecting, so no late event opens a screen.
        socketManager.disconnect()

        wakeLock.releaseIfHeld()
    }

    @SuppressLint("WakelockTimeout")
    private fun goOnline() {

        timber.log.Timber.i("Set online")

        // Puts the service in the started state so it survives clients unbinding; on Android O and
        // later this must be followed promptly by startForeground, done on the next line.
        ContextCompat.startForegroundService(this, Intent(this, MainForegroundService::class.java))

        // Reusing id 1 makes repeated calls replace the notification rather than add another.
        startForeground(1, buildForegroundNotification())

        socketManager.connect()

        // goOnline repeats on every profile change; removing before adding keeps each callback
        // registered once, so one event opens one screen.
        socketManager.off(SOCKET_EVENT_NEW_ORDER, newPickupCallback)
        socketManager.off(SOCKET_EVENT_NEW_ORDER_ASSIGN, newOrderCallback)

        socketManager.on(SOCKET_EVENT_NEW_ORDER, newPickupCallback)
        socketManager.on(SOCKET_EVENT_NEW_ORDER_ASSIGN, newOrderCallback)

        // goOnline runs on every profile change; the lock is taken once, so one release frees it.
        if (!wakeLock.isHeld) wakeLock.acquire()

        // goOnline runs only for an active driver, so here the GPS state decides.
        startLocationUpdatesIfNeeded()
    }

    private fun startLocationUpdatesIfNeeded() {

        if (isGpsEnabled && isDriverActive()) {
            locationTracker.startLocationUpdates()
        } else {
            timber.log.Timber.i("GPS enabled : $isGpsEnabled, Driver Online or Delivering Order : ${isDriverActive()}")
        }
    }

    private fun stopLocationUpdates() {

        locationTracker.stopLocationUpdates()
    }

    private fun handleOnlineState() {

        when (isDriverActive()) {

            true -> goOnline()
            false -> goOffline()
        }
    }

    /**
     * Every fix is stored; only those at least the configured interval apart are emitted. With a
     * 10000 ms interval, a fix 5 s after the last emit is stored but not sent; one at 12 s is sent
     * and resets the timer.
     */
    override fun onLocationChanged(location: Location) {

        locationStore.saveLocation(
            latitude = location.latitude,
            longitude = location.longitude
        )

        val diffMs = System.currentTimeMillis() - lastLocationTime

        when (diffMs >= AppConfig.instance.getLocationUpdatesIntervalMs()) {

            true -> {
                lastLocationTime = System.currentTimeMillis()
            }

            false -> {
                timber.log.Timber.d("Last location was updated less than ${AppConfig.instance.getLocationUpdatesIntervalMs() / 1000} seconds ago")
                return
            }
        }

        val data = JSONObject()
        data.put("latitude", location.latitude)
        data.put("longitude", location.longitude)
        data.put("bearing", location.bearing.toFloat())
        data.put("locationAccuracy", location.accuracy.toFloat())
        data.put("speed", location.speed.toFloat())
        data.put("mockLocation", location.isFromMockProvider.toInt())

        // The "pickupIds" key is added only when there is at least one pickup; otherwise it is
        // absent from the payload.
        val currentPickupIds = userRepository.getProfile()?.currentPickup?.map { it.pickUpId }
        if (currentPickupIds.isNullOrEmpty().not()) {
            val jsonArray = JSONArray()
            currentPickupIds?.forEach { jsonArray.put(it) }
            data.put("pickupIds", jsonArray)
        }

        socketManager.emit(SOCKET_EVENT_CURRENT_LOCATION, data)

        val now = System.currentTimeMillis()

        // Flushes ride on location fixes: at most once per hour (strictly more than 3,600,000 ms
        // since the last) and only with an active network, so no fixes means no flush.
        val diff = now - lastEventFlushTime
        if (diff > EVENT_FLUSH_INTERVAL && this.isNetworkActive) {

            lastEventFlushTime = now

            GlobalScope.launch(Dispatchers.Default) {
                appEventRepository.flushEvents()
            }
        }
    }

    //endregion

    class GpsChangedReceiver(
        private val callback: (Boolean) -> Unit
    ) : BroadcastReceiver() {

        /**
         * PROVIDERS_CHANGED fires for any provider, but the callback gets the current GPS state.
         * Toggling network location while GPS is on therefore reports true again, retries updates
         * and records another enabled event.
         */
        override fun onReceive(context: Context, intent: Intent) {

            when (intent.action) {

                LocationManager.PROVIDERS_CHANGED_ACTION -> {

                    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

                    timber.log.Timber.d("GPS settings changed. Enabled : $isGpsEnabled")

                    callback(isGpsEnabled)
                }
            }
        }
    }

    companion object {

        /**
         * 3,600,000 ms.
         */
        private val EVENT_FLUSH_INTERVAL = TimeUnit.HOURS.toMillis(1)

        /**
         * The same constant must be used with on, off and emit so registrations and removals
         * match.
         */
        private const val SOCKET_EVENT_NEW_ORDER = "newOrder"
        private const val SOCKET_EVENT_NEW_ORDER_ASSIGN = "newOrderAssign"
        private const val SOCKET_EVENT_CURRENT_LOCATION = "currentLocation"
    }
}
