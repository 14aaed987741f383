/*
 * Inflates the profile row layout into itself and then fills the title from the itemLabel
 * attribute. It shows the edit icon only when itemEditable is true, which defaults to false. The
 * owner fills the value text and reacts to the edit icon later through setValue and
 * setOnEditClickListener.
 */
package com.galvedex.fooddriver.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.galvedex.fooddriver.R

/**
 * One row of the profile: a label (itemLabel attribute) over its value, with an edit button shown
 * when itemEditable is set (the password row).
 */
class ProfileItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnEditClickListener {
        fun onEditClick()
    }

    init {
        View.inflate(context, R.layout.view_profile_item, this)
        // Both attributes are read before recycle; a missing itemLabel gives null, which leaves
        // the title empty.
        val a = context.obtainStyledAttributes(attrs, R.styleable.ProfileItemView)
        findViewById<TextView>(R.id.tvTitle)!!.text = a.getString(R.styleable.ProfileItemView_itemLabel)
        val editable = a.getBoolean(R.styleable.ProfileItemView_itemEditable, false)
        a.recycle()
        findViewById<View>(R.id.ivEdit)!!.visibility = if (editable) View.VISIBLE else View.GONE
    }

    fun setValue(value: CharSequence?) {
        findViewById<TextView>(R.id.tvValue)!!.text = value
    }

    /**
     * Each call replaces the previous click handler on the edit icon, and a hidden icon receives
     * no clicks.
     */
    fun setOnEditClickListener(listener: OnEditClickListener) {
        findViewById<View>(R.id.ivEdit)!!.setOnClickListener { listener.onEditClick() }
    }
}
