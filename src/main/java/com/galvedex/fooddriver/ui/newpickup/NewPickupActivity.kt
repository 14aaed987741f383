/*
 * Shows an incoming pickup offer full-screen, even over the lock screen, with repeating vibration
 * and sound, a map preview of the restaurant, and a countdown after which the screen closes.
 * onCreate reads the pickup from the intent, sets the timeout, builds the views and then starts
 * the timer, vibration and sound; onDestroy stops all three. Sliding the slide view asks
 * NewPickupViewModel to accept the order, and its pickupLiveData then drives the loading state,
 * the switch to MainActivity on success, or a reset or close on error. The timedOut flag is shared
 * by the timeout runnable and the error branch, so an offer that expires while a request is
 * running still closes.
 */
package com.galvedex.fooddriver.ui.newpickup

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.galvedex.fooddriver.R
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.galvedex.data.models.Status
import com.galvedex.data.models.response.NewPickupDto
import com.galvedex.fooddriver.helpers.DistanceFormatter
import com.galvedex.fooddriver.helpers.MapReadyHelper
import com.galvedex.fooddriver.helpers.SoundPlayer
import com.galvedex.fooddriver.ui.custom.CircularProgressView
import com.galvedex.fooddriver.ui.custom.SlideView
import com.galvedex.fooddriver.ui.main.MainActivity
import app.context.isActivityLaunchedFromHistory
import app.context.toDoubleOrZero
import app.context.toLongOrZero
import app.di.viewmodel.ViewModelFactory
import app.util.Counter
import app.core.ui.base.BaseActivity
import javax.inject.Inject

class NewPickupActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val viewModel: NewPickupViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[NewPickupViewModel::class.java]
    }

    /**
     * Read lazily on first use, which in onCreate comes after the history check; a missing extra
     * throws instead of showing an empty offer.
     */
    private val pickup: NewPickupDto by lazy {
        intent.getParcelableExtra<NewPickupDto>("EXTRA_PICKUP")
            ?: throw IllegalArgumentException("Pickup extra is required")
    }

    private val handler by lazy { Handler() }

    // Closes the screen when the offer expires, unless an accept request is still running
    private val timeoutRunnable by lazy {
        Runnable {
            // Recorded so the ERROR branch of observeViewModel can close the screen when a request
            // that outlived the offer fails; on SUCCESS the screen closes anyway.
            timedOut = true
            if (viewModel.pickupLiveData.value?.isLoading() != true) {
                finish()
            }
        }
    }
    /**
     * Default used when the pickup gives no duration; onCreate replaces it before the timer and
     * the progress animation read it.
     */
    private var timeoutMillis = 10000L
    private val vibrator by lazy { getSystemService(Context.VIBRATOR_SERVICE) as Vibrator }
    private val soundPlayer by lazy { SoundPlayer(this, R.raw.pickup_sound, true) }
    private var timedOut = false
    /**
     * Each view lookup is lazy and only valid after setContentView; the !! turns a missing id into
     * an immediate crash.
     */
    private val tvRestaurantName by lazy { findViewById<TextView>(R.id.tvRestaurantName)!! }
    private val tvRestaurantAddress by lazy { findViewById<TextView>(R.id.tvRestaurantAddress)!! }
    private val tvDistanceAndEta by lazy { findViewById<TextView>(R.id.tvDistanceAndEta)!! }
    private val circularProgress by lazy { findViewById<CircularProgressView>(R.id.circularProgress)!! }
    private val slideView by lazy { findViewById<SlideView>(R.id.slideView)!! }
    private val btnClose by lazy { findViewById<View>(R.id.btnClose)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When reopened from recents, the whole affinity is closed and MainActivity starts in a
        // fresh task, returning before setContentView so no view, timer, vibration or sound is set
        // up.
        if (isActivityLaunchedFromHistory(intent)) {
            timber.log.Timber.d("Activity launched from history")
            finishAffinity()
            startActivity(
                Intent(this, MainActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            return
        }

        setContentView(R.layout.activity_new_pickup)

        // Seconds to milliseconds, for example 30 becomes 30000, and null falls back to 10
        // seconds. This must run before setupListeners and postDelayed, which both read
        // timeoutMillis.
        timeoutMillis = pickup.newPickupDurationSeconds?.times(1000L) ?: 10000L
        setupMap()
        showOverLockScreen()
        bindPickupDetails()
        setupListeners()
        observeViewModel()
        handler.postDelayed(timeoutRunnable, timeoutMillis)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Repeat index 0 loops the pattern, 1000 ms off then 200 ms on, until
            // vibrator.cancel() in onDestroy.
            vibrator.vibrate(VibrationEffect.createWaveform(vibrationPattern, 0))
        } else {
            vibrator.vibrate(vibrationPattern, 0)
        }
        soundPlayer.play()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the callback keeps the timeout from calling finish on an activity that is
        // already destroyed.
        handler.removeCallbacks(timeoutRunnable)
        vibrator.cancel()
        soundPlayer.stop()
    }

    private fun setupMap() {
        (supportFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment?)?.let { fragment ->
            MapReadyHelper(fragment, object : MapReadyHelper.OnMapReadyListener {
                override fun onMapReady(googleMap: com.google.android.gms.maps.GoogleMap) {
                    // The map can be delivered after the activity is gone, so nothing is drawn in
                    // that case.
                    if (isDestroyed) return
                    with(googleMap.uiSettings) {
                        setCompassEnabled(false)
                        setIndoorLevelPickerEnabled(false)
                        setMapToolbarEnabled(false)
                        setZoomControlsEnabled(false)
                        setZoomGesturesEnabled(false)
                        // With every gesture off, the map stays a fixed preview centred on the
                        // restaurant.
                        setAllGesturesEnabled(false)
                    }

                    val position =
                        LatLng(pickup.restaurant?.latitude.toDoubleOrZero(), pickup.restaurant?.longitude.toDoubleOrZero())

                    googleMap.addMarker(
                        com.google.android.gms.maps.model.MarkerOptions()
                            .icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.ic_new_order))
                            .anchor(0.5f, 0.5f)
                            .position(position)
                    )

                    // move camera to position
                    googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(position, 15f))

                }
            })
        }
    }

    private fun showOverLockScreen() {

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // API 27 added activity methods in place of the lock-screen window flags. Older releases
        // use the flags, and since requestDismissKeyguard exists from API 26, only releases before
        // that fall back to FLAG_DISMISS_KEYGUARD.
        if (Build.VERSION.SDK_INT >= 27) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
            val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            keyguardManager.requestDismissKeyguard(this, null)

        } else {
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                keyguardManager.requestDismissKeyguard(this, null)
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
            }
        }
    }

    private fun bindPickupDetails() {
        tvRestaurantName.text = pickup.restaurant?.name
        tvRestaurantAddress.text = pickup.restaurant?.address

        // Meters to km: 2500 becomes 2.5. When Counter.instance.count is non-zero, the km value is
        // converted to miles once, by DistanceFormatter; the count is the rider's distance unit.
        Counter.instance.setCount(viewModel.distanceUnit)
        var distance =
            pickup.pickupDistanceInMeters.toLongOrZero().toDouble() / 1000

        // Whole minutes by integer division, so 150 seconds gives 2.
        val eta =
            pickup.pickupTimeInSeconds.toLongOrZero() / 60

        tvDistanceAndEta.text =
            DistanceFormatter.instance.formatDistanceAndEta(this, distance, eta.toString())

    }

    private fun setupListeners() {
        // This reads timeoutMillis, so it must run after onCreate has set it.
        circularProgress.setAnimateDuration(timeoutMillis)
        circularProgress.setProgress(0, true)

        slideView.callback = object : SlideView.OnSlideCompleteListener {
            override fun onSlideComplete() {
                // Starts the accept request, and its result comes back through pickupLiveData in
                // observeViewModel. A missing order id is sent as -1.
                viewModel.acceptPickup(pickup.orderId ?: -1L)
            }
        }

        btnClose.setOnClickListener { finish() }
    }

    private fun observeViewModel() {
        viewModel.pickupLiveData.observe(this, Observer { resource ->
            when (resource?.status) {

                Status.LOADING -> showLoading()

                Status.SUCCESS -> {
                    // Clearing the task removes this screen and anything under it, and
                    // MainActivity receives the accepted pickup under the same extra key this
                    // screen uses.
                    hideLoading()
                    finish()
                    startActivity(
                        Intent(this, MainActivity::class.java)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra("EXTRA_PICKUP", resource.data)
                    )
                }

                Status.ERROR -> {
                    hideLoading()
                    showError(resource.error)
                    // If the offer expired while the request was running, timeoutRunnable skipped
                    // finish, so the screen closes here; otherwise the slider is reset for another
                    // try.
                    if (timedOut) {
                        finish()
                        return@Observer
                    }
                    slideView.resetSlide()
                }

                else -> Unit
            }
        })
    }

    companion object {
        private val vibrationPattern = longArrayOf(1000, 200)
        /**
         * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a non-Activity context such
         * as a service.
         */
        fun start(context: Context, pickup: NewPickupDto) {
            context.startActivity(
                Intent(context, NewPickupActivity::class.java)
                    .putExtra("EXTRA_PICKUP", pickup)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
