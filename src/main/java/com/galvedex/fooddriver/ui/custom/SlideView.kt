package com.galvedex.fooddriver.ui.custom

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.galvedex.fooddriver.R

/**
 * Slide to confirm: the knob (rlSlideView) is dragged along the track under the slideText label
 * (tvSlide). Let go past nine tenths of the way, it stays at the end, takes no more touches and
 * the callback runs once; let go earlier, it goes back. resetSlide() puts it back at the start
 * and makes it slidable again (after a failed request, say).
 */
class SlideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnSlideCompleteListener {
        fun onSlideComplete()
    }

    var callback: OnSlideCompleteListener? = null

    private val knob: View
    private var completed = false
    private var touchOffset = 0f

    private val maxTranslation: Float
        get() = (width - knob.width).coerceAtLeast(0).toFloat()

    init {
        View.inflate(context, R.layout.view_slide, this)
        val a = context.obtainStyledAttributes(attrs, R.styleable.SlideView)
        findViewById<TextView>(R.id.tvSlide)!!.text = a.getString(R.styleable.SlideView_slideText)
        a.recycle()
        knob = findViewById<View>(R.id.rlSlideView)!!
        setupTouch()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouch() {
        knob.setOnTouchListener { _, event ->
            if (completed) return@setOnTouchListener false
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> touchOffset = event.rawX - knob.translationX
                MotionEvent.ACTION_MOVE ->
                    knob.translationX = (event.rawX - touchOffset).coerceIn(0f, maxTranslation)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (maxTranslation > 0 && knob.translationX >= maxTranslation * 0.9f) {
                        completed = true
                        knob.translationX = maxTranslation
                        callback?.onSlideComplete()
                    } else {
                        knob.animate().translationX(0f).start()
                    }
                }
            }
            true
        }
    }

    fun resetSlide() {
        completed = false
        knob.animate().cancel()
        knob.translationX = 0f
    }
}
