/*
 * Shows a star rating bar for a pickup and keeps the current value in the item, so it survives
 * rebinding. Each bind attaches a RatingChangeListener that writes changes back through setRating,
 * then pushes the stored rating into the bar.
 */
package com.galvedex.fooddriver.ui.ordersready.deliver;

import android.view.View;
import android.widget.RatingBar;

import androidx.annotation.LayoutRes;
import androidx.appcompat.widget.AppCompatRatingBar;

import com.galvedex.fooddriver.R;
import com.galvedex.fooddriver.ResourceIds;

public final class PickupRatingItem extends com.xwray.groupie.kotlinandroidextensions.Item {
    private float rating;

    public PickupRatingItem(float rating) {
        this.rating = rating;
    }

    public PickupRatingItem() {
        // A new item starts at five stars.
        this(5.0F);
    }

    public final void setRating(float rating) {
        this.rating = rating;
    }

    public final float getRating() {
        return rating;
    }

    @LayoutRes
    @Override
    public int getLayout() {
        return R.layout.item_pickup_rating;
    }

    @Override
    public void bind(com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder viewHolder, int position) {
        View itemView = viewHolder.itemView;
        ((AppCompatRatingBar) itemView.findViewById(ResourceIds.ratingBar))
                .setOnRatingBarChangeListener(new RatingChangeListener(itemView, this));
        // The listener is attached before this call, so a setRating that changes the bar's value
        // also goes through it.
        RatingBar ratingBar = (AppCompatRatingBar) itemView.findViewById(ResourceIds.ratingBar);
        ratingBar.setRating(rating);
    }
}
