package com.galvedex.fooddriver.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.galvedex.fooddriver.R

/**
 * An on/off switch that shows "On" or "Off". A click does not flip it: the owner's click listener
 * asks for the change, and the owner sets isChecked once the change is accepted (the account tab
 * sets it from the server's answer).
 */
class TextSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var isChecked: Boolean = false
        set(value) {
            field = value
            findViewById<View>(R.id.clSwitch)!!.isActivated = value
            findViewById<View>(R.id.tvOn)!!.visibility = if (value) View.VISIBLE else View.GONE
            findViewById<View>(R.id.tvOff)!!.visibility = if (value) View.GONE else View.VISIBLE
        }

    init {
        View.inflate(context, R.layout.view_text_switch, this)
        isChecked = false
    }
}
