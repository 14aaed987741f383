package app.context;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.core.utils.CustomTypefaceSpan;

import kotlin.text.StringsKt;

public final class TextViewExtensionsKt {
   public static final void foregroundSpannable(TextView $this$foregroundSpannable, String spannedText, int colorResId, Typeface typeface) {
      Spannable spannable = SpannableString.valueOf($this$foregroundSpannable.getText());
      CharSequence text = $this$foregroundSpannable.getText();
      // Only the first case-sensitive match is styled. If spannedText is absent, start is -1 and
      // setSpan throws for that range.
      int start = StringsKt.indexOf(text, spannedText, 0, false);
      int end = spannedText.length() + start;
      // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does not take the
      // color.
      spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor($this$foregroundSpannable.getContext(), colorResId)), start, end, 33);
      if (typeface != null) {
         spannable.setSpan(new CustomTypefaceSpan(typeface), start, end, 33);
      }

      $this$foregroundSpannable.setText(spannable, TextView.BufferType.SPANNABLE);
   }

   // Applies the default typeface when its bit is set in mask.
   public static void foregroundSpannable$default(TextView view, String spannedText, int colorResId, Typeface typeface, int mask, Object marker) {
      // Bit 4 drops the typeface, so only the color span is applied.
      foregroundSpannable(view, spannedText, colorResId, (mask & 4) != 0 ? null : typeface);
   }
}
