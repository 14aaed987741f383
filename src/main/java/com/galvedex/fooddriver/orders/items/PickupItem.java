/*
 * Renders one pending pickup as a Groupie row and gives PickupCallListener access to the pickup
 * through getPickup. bind shows the formatted accepted time and then branches on
 * isPickupFromRestaurant. A value of one fills the name, the address and optional directions from
 * the restaurant. Any other value treats the row as a handover from a previous rider. In both
 * cases the call button gets a PickupCallListener, which repeats the same check when clicked.
 */
package com.galvedex.fooddriver.orders.items;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.core.utils.DateFormatters;
import com.galvedex.fooddriver.R;
import com.galvedex.data.models.response.PickupDto;
import com.galvedex.data.models.response.PreviousDriverDto;
import com.galvedex.data.models.response.RestaurantDto;
import com.galvedex.fooddriver.ResourceIds;

import app.context.NumberExtensionsKt;
import app.context.ViewExtensionsKt;

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder;
import com.xwray.groupie.kotlinandroidextensions.Item;

import kotlin.text.StringsKt;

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
        // The time shown is the pickup's accepted date time as formatted by DateFormatters.
        tvTimeAgo.setText(DateFormatters.INSTANCE.formatScheduledTime(this.pickup.getAcceptedDateTime()));
        if (NumberExtensionsKt.isOne(this.pickup.isPickupFromRestaurant())) {
            TextView tvRestaurantName = itemView.findViewById(ResourceIds.tvRestaurantName);
            RestaurantDto restaurant = this.pickup.getRestaurant();
            // A missing restaurant leaves null text in the name and address views instead of
            // skipping them.
            tvRestaurantName.setText(restaurant != null ? restaurant.getName() : null);
            TextView tvRestaurantAddress = itemView.findViewById(ResourceIds.tvRestaurantAddress);
            tvRestaurantAddress.setText(restaurant != null ? restaurant.getAddress() : null);
            String addressDetails = restaurant != null ? restaurant.getAddressDetails() : null;
            // Null, empty or whitespace-only details hide the directions view. Otherwise the view
            // is shown with the details placed in the directions string, so its visibility is
            // reset on every bind of a reused row.
            if (addressDetails == null || StringsKt.isBlank(addressDetails)) {
                TextView tvRestaurantAddressDirections = itemView.findViewById(ResourceIds.tvRestaurantAddressDirections);
                ViewExtensionsKt.makeGone(tvRestaurantAddressDirections);
            } else {
                TextView tvRestaurantAddressDirections = itemView.findViewById(ResourceIds.tvRestaurantAddressDirections);
                ViewExtensionsKt.makeVisible(tvRestaurantAddressDirections);
                Context context = itemView.getContext();
                int directionsFormat = R.string.orders_label_directions_with_value;
                // getString takes its format arguments as varargs, so the single details string is
                // wrapped in a one-element array.
                Object[] formatArgs = new Object[1];
                formatArgs[0] = restaurant != null ? restaurant.getAddressDetails() : null;
                tvRestaurantAddressDirections.setText(context.getString(directionsFormat, formatArgs));
            }
        } else {
            // For a handover, the name view shows the previous rider and the address view shows a
            // fixed label. The directions of a restaurant row that this view showed before are hidden.
            TextView tvRestaurantName = itemView.findViewById(ResourceIds.tvRestaurantName);
            PreviousDriverDto previousDriver = this.pickup.getPreviousDriver();
            tvRestaurantName.setText(previousDriver != null ? previousDriver.getFullName() : null);
            ((TextView) itemView.findViewById(ResourceIds.tvRestaurantAddress)).setText(R.string.new_pickup_label_previous_rider);
            ViewExtensionsKt.makeGone(itemView.findViewById(ResourceIds.tvRestaurantAddressDirections));
        }
        // One call button serves both branches, and the listener decides again on click which
        // number to dial.
        itemView.findViewById(ResourceIds.fabCallRestaurant).setOnClickListener(new PickupCallListener(itemView, this));
    }
}
