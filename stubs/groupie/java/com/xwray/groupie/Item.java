// Stand-in for Groupie's Item (com.xwray.groupie), which no registry here serves: written from this
// app's callers, not from the library. An item is one row of a GroupAdapter: its layout is also its
// view type, and bind() fills the inflated row.
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicLong;

public abstract class Item<VH extends GroupieViewHolder> implements Group {

    private static final AtomicLong ID_COUNTER = new AtomicLong(0);

    /** Unique per item unless getId() is overridden. */
    private final long id = ID_COUNTER.decrementAndGet();

    /** The adapter this item was last added to; notifyChanged() rebinds the item there. */
    GroupAdapter<?> adapter;

    /** The row layout, inflated once per view type. */
    @LayoutRes
    public abstract int getLayout();

    /** Fills the row for this item. */
    public abstract void bind(@NonNull VH viewHolder, int position);

    /** Makes the holder for a row inflated from getLayout(). */
    @SuppressWarnings("unchecked")
    @NonNull
    public VH createViewHolder(@NonNull View itemView) {
        return (VH) new GroupieViewHolder(itemView);
    }

    public long getId() {
        return id;
    }

    /** Whether a click on the row goes to the adapter's OnItemClickListener. */
    public boolean isClickable() {
        return true;
    }

    /** Whether the row takes long clicks. This stand-in has no long-click listener, so it only answers. */
    public boolean isLongClickable() {
        return true;
    }

    /** Binds this item again in the adapter that holds it (nothing when it is in none). */
    public void notifyChanged() {
        if (adapter != null) {
            adapter.onItemChanged(this);
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @NonNull
    @Override
    public Item getItem(int position) {
        if (position != 0) {
            throw new IndexOutOfBoundsException("Wanted item at position " + position + " but an Item is a Group of size 1");
        }
        return this;
    }
}
