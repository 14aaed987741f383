/*
 * Dials a restaurant's phone number on click by passing its country code and number to
 * dialInternationalPhone; a null restaurant sends null for both values.
 */
package com.galvedex.fooddriver.ui.ordersready.deliver;

import android.content.Context;
import android.view.View;

import com.galvedex.data.models.response.RestaurantDto;

import app.context.ContextUtilsKt;

final class CallRestaurantClickListener implements View.OnClickListener {
    private final View view;
    private final RestaurantDto restaurant;

    CallRestaurantClickListener(View view, RestaurantDto restaurant) {
        this.view = view;
        this.restaurant = restaurant;
    }

    @Override
    public final void onClick(View clickedView) {
        // The context comes from the view given at construction, and the clicked view passed to
        // onClick is not used.
        Context context = view.getContext();
        String countryCode = restaurant != null ? restaurant.getCountryCode() : null;
        ContextUtilsKt.dialInternationalPhone(context, countryCode,
                restaurant != null ? restaurant.getPhoneNumber() : null);
    }
}
