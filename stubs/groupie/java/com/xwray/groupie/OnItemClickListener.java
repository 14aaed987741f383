// Stand-in for Groupie's OnItemClickListener (com.xwray.groupie), which no registry here serves:
// written from this app's callers, not from the library. Told when a clickable row is tapped.
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.NonNull;

public interface OnItemClickListener {

    void onItemClick(@NonNull Item<GroupieViewHolder> item, @NonNull View view);
}
