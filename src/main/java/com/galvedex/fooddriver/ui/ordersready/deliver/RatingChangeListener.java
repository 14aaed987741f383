/*
 * Handles rating bar changes by saving the value into its PickupRatingItem, holding the bar at one
 * star or more, and animating in the label from a string array that matches the rating.
 */
package com.galvedex.fooddriver.ui.ordersready.deliver;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.transition.TransitionManager;

import com.galvedex.fooddriver.R;
import com.galvedex.fooddriver.ResourceIds;

import kotlin.collections.ArraysKt;

final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    private final View view;
    private final PickupRatingItem item;

    RatingChangeListener(View view, PickupRatingItem item) {
        this.view = view;
        this.item = item;
    }

    @Override
    public final void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
        item.setRating(rating);
        if (rating < 1) {
            // Resetting to 1 runs this method again with 1, which stores it and sets the label;
            // returning here skips the text for the rejected value.
            bar.setRating(1.0F); // min should be 1
            return;
        }
        TransitionManager.beginDelayedTransition((ConstraintLayout) view.findViewById(ResourceIds.clRoot));

        String[] ratingTexts = view.getResources().getStringArray(R.array.rating_text);
        TextView tvRatingText = (TextView) view.findViewById(ResourceIds.tvRatingText);
        // The whole number part indexes the array one lower, so 3.5 reads index 2; getOrNull gives
        // null when the index is past the end.
        tvRatingText.setText(ArraysKt.getOrNull(ratingTexts, (int) rating - 1));
    }
}
