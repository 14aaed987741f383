/*
 * Binds a PickupDto into item_past_trip each time Groupie binds the row. isRecentTrip and the
 * pickup's showDate flag decide whether the date label shows and which format the time label uses.
 * A missing restaurant leaves the name empty, missing earnings show as 0.0, and a click goes back
 * to the given listener.
 */
package com.galvedex.fooddriver.ui.pasttrips.item;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.core.utils.DateFormatters;
import com.galvedex.data.models.response.PickupDto;
import com.galvedex.data.models.response.RestaurantDto;
import com.galvedex.fooddriver.R;
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder;
import com.xwray.groupie.kotlinandroidextensions.Item;

import app.ui.common.util.CurrencyFormatter;

/**
 * Row for one finished pickup: restaurant, time and total earnings; a tap goes to the listener.
 * In the earnings tab's recent trips (isRecentTrip) the row shows its own date and time; in past
 * trips the day's date heads the first pickup of each day (PickupDto.showDate).
 */
public final class PastTripItem extends Item {

    private final PickupDto pickup;
    private final OnPickupClickListener listener;
    private final boolean isRecentTrip;

    public PastTripItem(PickupDto pickup, OnPickupClickListener listener, boolean isRecentTrip) {
        this.pickup = pickup;
        this.listener = listener;
        this.isRecentTrip = isRecentTrip;
    }

    @Override
    public void bind(@NonNull GroupieViewHolder viewHolder, int position) {
        View itemView = viewHolder.itemView;
        TextView tvDate = itemView.findViewById(R.id.tvDate);
        // Recent-trip rows never show the date, and past-trip rows show it only when showDate is
        // set; for example, isRecentTrip=false with showDate=true shows it, while showDate=false
        // hides it.
        boolean showDate = !isRecentTrip && pickup.getShowDate();
        tvDate.setVisibility(showDate ? View.VISIBLE : View.GONE);
        tvDate.setText(DateFormatters.INSTANCE.formatPastTripDateTime(pickup.getAcceptedDateTime()));

        // A null restaurant leaves the name empty. The time below uses formatSmart for recent
        // trips and formatScheduledTime otherwise, both working from acceptedDateTime.
        RestaurantDto restaurant = pickup.getRestaurant();
        ((TextView) itemView.findViewById(R.id.tvRestaurantName)).setText(restaurant != null ? restaurant.getName() : null);
        ((TextView) itemView.findViewById(R.id.tvDeliveredAgoTime)).setText(isRecentTrip
                ? DateFormatters.INSTANCE.formatSmart(pickup.getAcceptedDateTime())
                : DateFormatters.INSTANCE.formatScheduledTime(pickup.getAcceptedDateTime()));
        Double earnings = pickup.getTotalEarnings();
        ((TextView) itemView.findViewById(R.id.tvTotalEarnings)).setText(
                CurrencyFormatter.INSTANCE.format(earnings != null ? earnings : 0.0));

        // The listener is set again on every bind, so a recycled view reports the pickup it
        // currently shows.
        itemView.setOnClickListener(v -> listener.onPickupClick(pickup));
    }

    @Override
    public int getLayout() {
        return R.layout.item_past_trip;
    }

    /**
     * Implemented by the screens hosting these rows; PastTripsActivity opens the details screen
     * from it.
     */
    public interface OnPickupClickListener {
        void onPickupClick(PickupDto pickup);
    }
}
