package com.galvedex.fooddriver.orders.items;

import android.content.Context;
import android.view.View;

import com.galvedex.data.models.response.PreviousDriverDto;
import com.galvedex.data.models.response.RestaurantDto;

import app.context.ContextUtilsKt;
import app.context.NumberExtensionsKt;

/**
 * Dials whichever party the pickup comes from. It uses the same isOne test as the row bind, so the
 * tap matches what is displayed.
 */
final class PickupCallListener implements View.OnClickListener {
    final View itemView;
    final PickupItem item;

    PickupCallListener(View view, PickupItem pickupItem) {
        this.itemView = view;
        this.item = pickupItem;
    }

    @Override
    public final void onClick(View it) {
        if (NumberExtensionsKt.isOne(this.item.getPickup().isPickupFromRestaurant())) {
            Context context2 = this.itemView.getContext();
            RestaurantDto restaurant = this.item.getPickup().getRestaurant();
            String countryCode = restaurant != null ? restaurant.getCountryCode() : null;
            RestaurantDto restaurant2 = this.item.getPickup().getRestaurant();
            ContextUtilsKt.dialInternationalPhone(context2, countryCode, restaurant2 != null ? restaurant2.getPhoneNumber() : null);
            // Returning here keeps a restaurant pickup from falling through to dialing the
            // previous rider.
            return;
        }
        // With no previous driver, a null country code and a null phone are passed to the dialer.
        Context context3 = this.itemView.getContext();
        PreviousDriverDto previousDriver = this.item.getPickup().getPreviousDriver();
        String str2 = null;
        String countryCode2 = previousDriver != null ? previousDriver.getCountryCode() : null;
        PreviousDriverDto previousDriver2 = this.item.getPickup().getPreviousDriver();
        if (previousDriver2 != null) {
            str2 = previousDriver2.getPhoneNumber();
        }
        ContextUtilsKt.dialInternationalPhone(context3, countryCode2, str2);
    }
}
