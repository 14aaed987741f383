// Stand-in for Groupie's kotlin-android-extensions Item (com.xwray.groupie.kotlinandroidextensions),
// which no registry here serves: written from this app's callers, not from the library. The base of
// the app's row items, bound through the GroupieViewHolder of this package.
package com.xwray.groupie.kotlinandroidextensions;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class Item extends com.xwray.groupie.Item<GroupieViewHolder> {

    @NonNull
    @Override
    public GroupieViewHolder createViewHolder(@NonNull View itemView) {
        return new GroupieViewHolder(itemView);
    }
}
