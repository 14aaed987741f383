package app.context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

public final class RecyclerViewExtensionsKt {
   public static final boolean canScrollBottom(RecyclerView $this$canScrollBottom) {
      // Direction 1 checks downward, so this returns false once the list sits at its bottom or
      // cannot scroll.
      return $this$canScrollBottom.canScrollVertically(1);
   }

   public static final boolean cannotScrollBottom(RecyclerView $this$cannotScrollBottom) {
      return !canScrollBottom($this$cannotScrollBottom);
   }

   public static final void supportsChangeAnimations(RecyclerView $this$supportsChangeAnimations, boolean supports) {
      RecyclerView.ItemAnimator itemAnimator = $this$supportsChangeAnimations.getItemAnimator();
      // Animators other than SimpleItemAnimator, and a null animator, are left untouched.
      SimpleItemAnimator simpleItemAnimator = !(itemAnimator instanceof SimpleItemAnimator) ? null : (SimpleItemAnimator)itemAnimator;
      if (simpleItemAnimator != null) {
         simpleItemAnimator.setSupportsChangeAnimations(supports);
      }

   }
}
