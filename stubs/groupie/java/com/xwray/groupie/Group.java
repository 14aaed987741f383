// Stand-in for Groupie's Group (com.xwray.groupie), which no registry here serves: written from this
// app's callers, not from the library. A group is one or more items placed in a GroupAdapter.
package com.xwray.groupie;

import androidx.annotation.NonNull;

public interface Group {

    /** How many items (rows) this group puts in the adapter. */
    int getItemCount();

    /** The item at {@code position} within this group. */
    @NonNull
    Item getItem(int position);
}
