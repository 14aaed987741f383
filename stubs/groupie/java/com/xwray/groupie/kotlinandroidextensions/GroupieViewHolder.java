// Stand-in for Groupie's kotlin-android-extensions GroupieViewHolder
// (com.xwray.groupie.kotlinandroidextensions), which no registry here serves: written from this app's
// callers, not from the library. The row holder of the app's items; its row is the container view.
package com.xwray.groupie.kotlinandroidextensions;

import android.view.View;

import androidx.annotation.NonNull;

public class GroupieViewHolder extends com.xwray.groupie.GroupieViewHolder {

    public GroupieViewHolder(@NonNull View containerView) {
        super(containerView);
    }

    @NonNull
    public View getContainerView() {
        return itemView;
    }
}
