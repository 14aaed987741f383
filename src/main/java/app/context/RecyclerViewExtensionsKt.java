/*
 * Static helpers for a RecyclerView: one reports whether it can still scroll downward, one reports
 * the reverse, and one switches change animations on its item animator.
 */
package app.context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

public final class RecyclerViewExtensionsKt {
   public static final boolean canScrollBottom(RecyclerView recyclerView) {
      // Direction 1 asks about scrolling toward the end, so false means the list is already at its
      // bottom or has nothing to scroll.
      return recyclerView.canScrollVertically(1);
   }

   public static final boolean cannotScrollBottom(RecyclerView recyclerView) {
      return !canScrollBottom(recyclerView);
   }

   public static final void supportsChangeAnimations(RecyclerView recyclerView, boolean supports) {
      RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
      // Any animator that is not a SimpleItemAnimator, or a null one, becomes null here and the
      // call does nothing.
      SimpleItemAnimator simpleItemAnimator = !(itemAnimator instanceof SimpleItemAnimator) ? null : (SimpleItemAnimator)itemAnimator;
      if (simpleItemAnimator != null) {
         simpleItemAnimator.setSupportsChangeAnimations(supports);
      }

   }
}
