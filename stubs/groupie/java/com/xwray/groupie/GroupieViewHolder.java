// Stand-in for Groupie's GroupieViewHolder (com.xwray.groupie), which no registry here serves:
// written from this app's callers, not from the library. The holder of one row of a GroupAdapter.
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GroupieViewHolder extends RecyclerView.ViewHolder {

    /** Whether the adapter put its item click listener on itemView. */
    boolean clickListenerSet;

    public GroupieViewHolder(@NonNull View rootView) {
        super(rootView);
    }
}
