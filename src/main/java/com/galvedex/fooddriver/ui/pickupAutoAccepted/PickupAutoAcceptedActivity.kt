/*
 * Shows a full-width alert anchored to the bottom of the screen when a pickup has been
 * auto-accepted. It wakes the device and appears over the lock screen. start launches it in a new
 * task with the pickup as a parcelable extra. onCreate sets the layout, configures the window,
 * wires the button, and starts a looping vibration and sound. onDestroy stops both, so finishing
 * through the button is what ends the alert.
 */
package com.galvedex.fooddriver.ui.pickupAutoAccepted

import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import app.core.ui.base.BaseActivity
import com.galvedex.fooddriver.R
import com.galvedex.data.models.response.NewPickupDto
import com.galvedex.fooddriver.helpers.SoundPlayer

class PickupAutoAcceptedActivity : BaseActivity() {
    companion object {
        /**
         * The pattern alternates off and on durations, 1000 ms off then 200 ms on. Repeating from
         * index 0 loops it until it is cancelled.
         */
        private val VIBRATION_PATTERN = longArrayOf(1000, 200)

        fun start(context: Context, pickup: NewPickupDto) {
            val intent = Intent(context, PickupAutoAcceptedActivity::class.java)
                .putExtra("EXTRA_PICKUP", pickup)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Read lazily from the launch intent, and null if the extra is absent.
     */
    private val pickupExtra: NewPickupDto? by lazy {
        intent.getParcelableExtra<NewPickupDto>(
            "EXTRA_PICKUP"
        )
    }

    private val vibrator by lazy { getSystemService(Context.VIBRATOR_SERVICE) as Vibrator }
    private val soundPlayer by lazy {
        SoundPlayer(this, R.raw.pickup_sound, true)
    }
    /**
     * The !! throws if the layout has no btnOkay view. The lookup is lazy, so the view must first
     * be used after setContentView.
     */
    private val btnOkay by lazy { findViewById<View>(R.id.btnOkay)!! }


    private fun setupOkayButton() {
        btnOkay.setOnClickListener {
            finish()
        }
    }

    /**
     * Picks the lock-screen API by platform level. API 27 and up uses the activity methods plus
     * requestDismissKeyguard. API 26 uses the window flags plus requestDismissKeyguard. Older
     * levels add FLAG_DISMISS_KEYGUARD instead.
     */
    @SuppressLint("InlinedApi")
    private fun configureWindow() {
        window.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        val windowParams = window.attributes
        windowParams.gravity = Gravity.BOTTOM
        window.attributes = windowParams
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 -> {
                setShowWhenLocked(true)
                setTurnScreenOn(true)
                val keyguardManager =
                    getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                // With a null callback, the result of the dismissal request is not observed. A
                // secure lock still requires the user to authenticate.
                keyguardManager.requestDismissKeyguard(this, null)
            }
            else -> {
                @Suppress("DEPRECATION") window.addFlags(
                    // legacy way
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                            or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                )
                @Suppress("DEPRECATION")
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                        // O way
                        val keyguardManager =
                            getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                        keyguardManager.requestDismissKeyguard(this, null)
                    }
                    else -> {
                        // before O
                        @Suppress("DEPRECATION") window.addFlags(
                            WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        )
                    }
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pickup_auto_accepted)
        configureWindow()

        // Must follow setContentView because btnOkay is found lazily in the inflated layout.
        setupOkayButton()

        when {
            // Repeat index 0 loops the whole waveform on both API branches.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> vibrator.vibrate(
                VibrationEffect.createWaveform(
                    VIBRATION_PATTERN,
                    0
                )
            )
            else -> @Suppress("DEPRECATION", "DeprecatedCallableAddReplaceWith") vibrator.vibrate(
                VIBRATION_PATTERN,
                0
            )
        }
        soundPlayer.play()

    }
    override fun onDestroy() {
        super.onDestroy()
        // Both the vibration and the sound repeat indefinitely, so they have to be stopped here or
        // they would outlive the screen.
        vibrator.cancel()
        soundPlayer.stop()

    }


}
