/*
 * Starts navigation toward a restaurant when clicked, handing its latitude and longitude to the
 * shared NavigationAppLauncher instance together with the clicked view's context.
 */
package com.galvedex.fooddriver.ui.ordersready.deliver;

import android.content.Context;
import android.view.View;

import com.galvedex.data.models.response.RestaurantDto;
import com.galvedex.fooddriver.helpers.NavigationAppLauncher;

import app.context.NumberExtensionsKt;

final class NavigateClickListener implements View.OnClickListener {
    private final RestaurantDto restaurant;

    NavigateClickListener(RestaurantDto restaurant) {
        this.restaurant = restaurant;
    }

    @Override
    public final void onClick(View view) {
        double latitude = NumberExtensionsKt.toDoubleOrZero(restaurant != null ? restaurant.getLatitude() : null);
        double longitude = NumberExtensionsKt.toDoubleOrZero(restaurant != null ? restaurant.getLongitude() : null);
        Context context = view.getContext();
        NavigationAppLauncher.instance
                .navigateTo(context, latitude, longitude);
    }
}
