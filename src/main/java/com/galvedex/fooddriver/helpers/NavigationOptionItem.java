package com.galvedex.fooddriver.helpers;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galvedex.fooddriver.R;
import com.galvedex.fooddriver.ResourceIds;
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder;
import com.xwray.groupie.kotlinandroidextensions.Item;

/**
 * One app in NavigationAppLauncher's chooser: its icon (none when the app's icon cannot be
 * loaded) and its name. The launcher tells the choice by the title.
 */
public final class NavigationOptionItem extends Item {
    private final String title;
    private final Drawable icon;

    public NavigationOptionItem(String title, Drawable icon) {
        this.title = title;
        this.icon = icon;
    }

    public final String getTitle() {
        return title;
    }

    @Override
    public void bind(@NonNull GroupieViewHolder viewHolder, int position) {
        View itemView = viewHolder.itemView;
        ((ImageView) itemView.findViewById(ResourceIds.ivIcon)).setImageDrawable(icon);
        ((TextView) itemView.findViewById(ResourceIds.tvTitle)).setText(title);
    }

    @Override
    public int getLayout() {
        return R.layout.item_navigation_option;
    }
}
