/*
 * Colors the first occurrence of a substring in the TextView's current text, optionally sets its
 * typeface too, and puts the styled text back on the view.
 */
package app.context

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.core.utils.CustomTypefaceSpan

fun TextView.applyForegroundSpan(spannedText: String, @ColorRes colorResId: Int, typeface: Typeface? = null) {
    val spannable = SpannableString.valueOf(text)
    // indexOf finds only the first match, so later repeats of spannedText stay unstyled.
    val start = text.indexOf(spannedText)
    // end is exclusive: for text "Total 12" and spannedText "12", start is 6 and end is 8.
    val end = spannedText.length + start
    spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, colorResId)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    // Without a typeface only the color span is applied.
    if (typeface != null) {
        spannable.setSpan(CustomTypefaceSpan(typeface), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    // The SPANNABLE buffer type keeps the text as a Spannable on the view, so the spans stay in
    // place.
    setText(spannable, TextView.BufferType.SPANNABLE)
}
