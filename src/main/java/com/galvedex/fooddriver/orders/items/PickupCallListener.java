/*
 * Handles clicks on a pickup row's call button and picks whom to dial from the pickup's
 * isPickupFromRestaurant value. When that value is one it dials the restaurant; for any other
 * value it dials the previous rider. Both paths pass the country code and phone number to
 * dialInternationalPhone with the row view's Context.
 */
package com.galvedex.fooddriver.orders.items;

import android.content.Context;
import android.view.View;

import com.galvedex.data.models.response.PreviousDriverDto;
import com.galvedex.data.models.response.RestaurantDto;

import app.context.ContextUtilsKt;
import app.context.NumberExtensionsKt;

final class PickupCallListener implements View.OnClickListener {
    final View itemView;
    final PickupItem item;

    PickupCallListener(View view, PickupItem pickupItem) {
        this.itemView = view;
        this.item = pickupItem;
    }

    @Override
    public final void onClick(View it) {
        // The check runs at click time. The early return keeps the restaurant path from also
        // dialing the previous rider.
        if (NumberExtensionsKt.isOne(this.item.getPickup().isPickupFromRestaurant())) {
            Context context = this.itemView.getContext();
            RestaurantDto restaurant = this.item.getPickup().getRestaurant();
            String countryCode = restaurant != null ? restaurant.getCountryCode() : null;
            ContextUtilsKt.dialInternationalPhone(context, countryCode, restaurant != null ? restaurant.getPhoneNumber() : null);
            return;
        }
        Context context = this.itemView.getContext();
        PreviousDriverDto previousDriver = this.item.getPickup().getPreviousDriver();
        // phoneNumber stays null when there is no previous rider, and so does countryCode.
        String phoneNumber = null;
        String countryCode = previousDriver != null ? previousDriver.getCountryCode() : null;
        if (previousDriver != null) {
            phoneNumber = previousDriver.getPhoneNumber();
        }
        ContextUtilsKt.dialInternationalPhone(context, countryCode, phoneNumber);
    }
}
