package com.galvedex.fooddriver.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.galvedex.fooddriver.R

/**
 * A full-page state with a title, a message and one button, such as the orders tab's offline page
 * ("Go online") or a connection error ("Retry"). The texts come from the errorTitle, errorMessage
 * and errorButtonText attributes or from the setters; with no button text the button is hidden.
 */
class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    fun interface ErrorButtonClickListener {
        fun onErrorButtonClick()
    }

    init {
        View.inflate(context, R.layout.view_error, this)
        val a = context.obtainStyledAttributes(attrs, R.styleable.ErrorView)
        setTitle(a.getString(R.styleable.ErrorView_errorTitle))
        setMessage(a.getString(R.styleable.ErrorView_errorMessage))
        val buttonText = a.getString(R.styleable.ErrorView_errorButtonText)
        a.recycle()
        val button = findViewById<TextView>(R.id.btnError)!!
        button.text = buttonText
        button.visibility = if (buttonText.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setTitle(title: String?) {
        findViewById<TextView>(R.id.tvTitle)!!.text = title
    }

    fun setMessage(message: String?) {
        findViewById<TextView>(R.id.tvMessage)!!.text = message
    }

    fun setErrorButtonClickListener(listener: ErrorButtonClickListener) {
        findViewById<View>(R.id.btnError)!!.setOnClickListener { listener.onErrorButtonClick() }
    }
}
