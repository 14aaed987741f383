/*
 * Shows a bottom-anchored alert announcing a newly added order. The alert turns the screen on,
 * shows over the lock screen and asks to dismiss the keyguard, then vibrates for 500 ms and plays
 * a sound. onCreate must set the content view before setupViews looks up the title, message and
 * button. onDestroy cancels the vibration and releases the player. Launcher.start adds
 * FLAG_ACTIVITY_NEW_TASK so the screen can be opened from a non-activity context.
 */
package com.galvedex.fooddriver.ui.newOrderAdded

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import android.widget.TextView
import com.galvedex.fooddriver.R
import com.galvedex.fooddriver.ResourceIds
import com.galvedex.fooddriver.helpers.SoundPlayer
import app.core.ui.base.BaseActivity

class NewOrderAddedActivity : BaseActivity() {

  private val soundPlayer by lazy {
    SoundPlayer(this, R.raw.pickup_sound, true)
  }

  private val vibrator by lazy {
    getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
  }

  private fun setupViews() {
    findViewById<TextView>(ResourceIds.tvTitle).setText(R.string.new_order_added_label_order_added)
    findViewById<TextView>(ResourceIds.tvMessage).setText(R.string.new_order_added_label_new_order_added)
    findViewById<TextView>(ResourceIds.btnOkay).setOnClickListener { finish() }
  }

  private fun setupWindow() {
    // Full width, content height and BOTTOM gravity make the window a strip along the bottom edge
    // instead of filling the screen.
    window.setLayout(MATCH_PARENT, WRAP_CONTENT)
    val params = window.attributes
    params.gravity = Gravity.BOTTOM
    window.attributes = params
    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    // From API 27, setShowWhenLocked and setTurnScreenOn replace the window flags. API 26 still
    // needs the flags but has requestDismissKeyguard, while older releases fall back to
    // FLAG_DISMISS_KEYGUARD.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
      setShowWhenLocked(true)
      setTurnScreenOn(true)
      val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
      keyguardManager.requestDismissKeyguard(this, null)
    } else {
      window.addFlags(
          WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
          WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        keyguardManager.requestDismissKeyguard(this, null)
      } else {
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_pickup_auto_accepted)
    setupWindow()
    setupViews()
    // VibrationEffect exists only from API 26, so older devices use the duration-only vibrate for
    // the same 500 ms.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
      vibrator.vibrate(500)
    }
    soundPlayer.play()
  }

  override fun onDestroy() {
    super.onDestroy()
    vibrator.cancel()
    soundPlayer.release()
  }

  companion object Launcher {
    fun start(context: Context) {
      context.startActivity(
        Intent(context, NewOrderAddedActivity::class.java)
          .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      )
    }
  }
}
