package app.context;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.view.ViewCompat;

import com.google.android.material.snackbar.Snackbar;

public final class ViewExtensionsKt {
   public static final void gone(View $this$gone) {
      // 8 is View.GONE: the view is hidden and takes no layout space.
      $this$gone.setVisibility(8);
   }

   public static final void hideKeyboard(View $this$hideKeyboard) {
      Object systemService = $this$hideKeyboard.getContext().getSystemService("input_method");
      // If the service is missing or of another type, hiding is silently skipped.
      InputMethodManager inputMethodManager = !(systemService instanceof InputMethodManager) ? null : (InputMethodManager)systemService;
      if (inputMethodManager != null) {
         inputMethodManager.hideSoftInputFromWindow($this$hideKeyboard.getWindowToken(), 0);
      }

   }

   public static final void invisible(View $this$invisible) {
      // 4 is View.INVISIBLE: the view is hidden but keeps its layout space.
      $this$invisible.setVisibility(4);
   }

   public static final boolean isRtl(View $this$isRtl) {
      // 1 is LAYOUT_DIRECTION_RTL.
      return ViewCompat.getLayoutDirection($this$isRtl) == 1;
   }

   public static final void longSnackbar(View $this$longSnackbar, int resId) {
      String text = $this$longSnackbar.getContext().getString(resId);
      longSnackbar($this$longSnackbar, text);
   }

   public static final void longSnackbar(View $this$longSnackbar, CharSequence text) {
      // Duration 0 is Snackbar.LENGTH_LONG.
      Snackbar.make($this$longSnackbar, text, 0).show();
   }

   public static final void visible(View $this$visible) {
      $this$visible.setVisibility(0);
   }
}
