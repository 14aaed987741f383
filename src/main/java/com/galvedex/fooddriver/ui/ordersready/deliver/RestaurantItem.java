/*
 * Binds a pickup's restaurant card with its name, address, an optional directions line, and
 * navigate and call buttons. A null pickup or restaurant leaves null text in each field. On every
 * bind the buttons get new NavigateClickListener and CallRestaurantClickListener instances built
 * from the same restaurant.
 */
package com.galvedex.fooddriver.ui.ordersready.deliver;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.galvedex.fooddriver.R;
import com.google.android.material.button.MaterialButton;
import com.galvedex.data.models.response.PickupDto;
import com.galvedex.data.models.response.RestaurantDto;
import com.galvedex.fooddriver.ResourceIds;

import app.context.ViewExtensionsKt;
import kotlin.text.StringsKt;

public final class RestaurantItem extends com.xwray.groupie.kotlinandroidextensions.Item {
    private final PickupDto pickup;

    public RestaurantItem(PickupDto pickup) {
        this.pickup = pickup;
    }

    @LayoutRes
    @Override
    public int getLayout() {
        return R.layout.item_orders_ready_restaurant;
    }

    @Override
    public long getId() {
        return Long.MAX_VALUE;
    }

    @Override
    public void bind(com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder viewHolder, int position) {
        RestaurantDto restaurant = pickup != null ? pickup.getRestaurant() : null;
        View itemView = viewHolder.itemView;
        TextView tvRestaurantName = (TextView) itemView.findViewById(ResourceIds.tvRestaurantName);
        tvRestaurantName.setText(restaurant != null ? restaurant.getName() : null);
        TextView tvRestaurantAddress = (TextView) itemView.findViewById(ResourceIds.tvRestaurantAddress);
        tvRestaurantAddress.setText(restaurant != null ? restaurant.getAddress() : null);
        String addressDetails = restaurant != null ? restaurant.getAddressDetails() : null;
        // Blank means empty or only whitespace, and such details hide the directions line rather
        // than showing an empty label.
        boolean isAddressDetailsNullOrBlank =
                addressDetails == null || StringsKt.isBlank(addressDetails);
        TextView tvRestaurantAddressDirections =
                (TextView) itemView.findViewById(ResourceIds.tvRestaurantAddressDirections);
        // Visibility is set in both branches, so a recycled view that was hidden reappears when
        // details exist.
        if (isAddressDetailsNullOrBlank) {
            ViewExtensionsKt.makeGone(tvRestaurantAddressDirections);
        } else {
            ViewExtensionsKt.makeVisible(tvRestaurantAddressDirections);
            // The address details are read again and passed as the argument of the directions
            // string resource.
            tvRestaurantAddressDirections.setText(itemView.getContext().getString(
                    R.string.orders_label_directions_with_value,
                    restaurant != null ? restaurant.getAddressDetails() : null
            ));
        }

        ((MaterialButton) itemView.findViewById(ResourceIds.btnNavigate))
                .setOnClickListener(new NavigateClickListener(restaurant));
        ((MaterialButton) itemView.findViewById(ResourceIds.btnCallRestaurant))
                .setOnClickListener(new CallRestaurantClickListener(itemView, restaurant));
    }
}
