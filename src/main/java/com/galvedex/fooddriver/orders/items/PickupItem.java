package com.galvedex.fooddriver.orders.items;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.core.utils.DateFormatters;
import com.galvedex.fooddriver.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galvedex.data.models.response.PickupDto;
import com.galvedex.data.models.response.PreviousDriverDto;
import com.galvedex.data.models.response.RestaurantDto;
import com.galvedex.fooddriver.ResourceIds;

import app.context.NumberExtensionsKt;
import app.context.ViewExtensionsKt;

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder;
import com.xwray.groupie.kotlinandroidextensions.Item;

import kotlin.text.StringsKt;

/**
 * Row for a pickup that comes either from a restaurant or from a previous rider, chosen by
 * isPickupFromRestaurant.
 */
public final class PickupItem extends Item {
    private final PickupDto pickup;

    public PickupItem(PickupDto pickup) {
        this.pickup = pickup;
    }

    public final PickupDto getPickup() {
        return this.pickup;
    }

    @Override
    public int getLayout() {
        return R.layout.item_orders_pickup;
    }

    @Override
    public void bind(GroupieViewHolder viewHolder, int position) {
        View itemView = viewHolder.itemView;
        TextView tvTimeAgo = itemView.findViewById(ResourceIds.tvTimeAgo);
        tvTimeAgo.setText(DateFormatters.INSTANCE.formatScheduledTime(this.pickup.getAcceptedDateTime()));
        // Only a value that isOne accepts counts as a restaurant pickup; any other value takes the
        // previous-rider branch.
        if (NumberExtensionsKt.isOne(this.pickup.isPickupFromRestaurant())) {
            TextView tvRestaurantName = itemView.findViewById(ResourceIds.tvRestaurantName);
            RestaurantDto restaurant = this.pickup.getRestaurant();
            tvRestaurantName.setText(restaurant != null ? restaurant.getName() : null);
            TextView tvRestaurantAddress = itemView.findViewById(ResourceIds.tvRestaurantAddress);
            RestaurantDto restaurant2 = this.pickup.getRestaurant();
            tvRestaurantAddress.setText(restaurant2 != null ? restaurant2.getAddress() : null);
            RestaurantDto restaurant3 = this.pickup.getRestaurant();
            String addressDetails = restaurant3 != null ? restaurant3.getAddressDetails() : null;
            // Directions show only when the restaurant has non-blank address details. A missing
            // restaurant also hides them.
            if (addressDetails == null || StringsKt.isBlank(addressDetails)) {
                TextView tvRestaurantAddressDirections = itemView.findViewById(ResourceIds.tvRestaurantAddressDirections);
                ViewExtensionsKt.makeGone(tvRestaurantAddressDirections);
            } else {
                TextView tvRestaurantAddressDirections2 = itemView.findViewById(ResourceIds.tvRestaurantAddressDirections);
                ViewExtensionsKt.makeVisible(tvRestaurantAddressDirections2);
                TextView tvRestaurantAddressDirections3 = itemView.findViewById(ResourceIds.tvRestaurantAddressDirections);
                Context context = itemView.getContext();
                int i = R.string.orders_label_directions_with_value;
                Object[] objArr = new Object[1];
                RestaurantDto restaurant4 = this.pickup.getRestaurant();
                objArr[0] = restaurant4 != null ? restaurant4.getAddressDetails() : null;
                // The address details are the single argument of the directions format string.
                tvRestaurantAddressDirections3.setText(context.getString(i, objArr));
            }
        } else {
            // For a handover, the name view shows the previous rider and the address view shows a
            // fixed label. The directions of a restaurant row that this view showed before are hidden.
            TextView tvRestaurantName2 = itemView.findViewById(ResourceIds.tvRestaurantName);
            PreviousDriverDto previousDriver = this.pickup.getPreviousDriver();
            tvRestaurantName2.setText(previousDriver != null ? previousDriver.getFullName() : null);
            ((TextView) itemView.findViewById(ResourceIds.tvRestaurantAddress)).setText(R.string.new_pickup_label_previous_rider);
            ViewExtensionsKt.makeGone(itemView.findViewById(ResourceIds.tvRestaurantAddressDirections));
        }
        ((FloatingActionButton) itemView.findViewById(ResourceIds.fabCallRestaurant)).setOnClickListener(new PickupCallListener(itemView, this));
    }
}
