/*
 * A Groupie item that inflates the recent-trips label layout and, on each bind, wires its View all
 * button to the listener passed in at construction.
 */
package com.galvedex.fooddriver.earnings.item;

import android.view.View;

import androidx.annotation.NonNull;

import com.galvedex.fooddriver.R;
import com.galvedex.fooddriver.ResourceIds;
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder;
import com.xwray.groupie.kotlinandroidextensions.Item;

/**
 * The "Recent trips" label above the earnings tab's trip rows; its "View all" button goes to the
 * listener.
 */
public final class RecentTripsLabelItem extends Item {
    private final ViewAllListener listener;

    public RecentTripsLabelItem(ViewAllListener listener) {
        this.listener = listener;
    }

    @Override
    public void bind(@NonNull GroupieViewHolder viewHolder, int position) {
        View itemView = viewHolder.itemView;
        // bind runs again whenever the row is recycled, so the click listener is set anew each
        // time.
        itemView.findViewById(ResourceIds.btnViewAll).setOnClickListener(v -> listener.onViewAllClick());
    }

    @Override
    public int getLayout() {
        return R.layout.item_earnings_recent_trips_label;
    }

    /**
     * onViewAllClick is called once for each click on the View all button.
     */
    public interface ViewAllListener {
        void onViewAllClick();
    }
}
