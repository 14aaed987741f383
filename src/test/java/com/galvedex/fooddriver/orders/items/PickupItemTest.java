/*
 * Binds two PickupItems one after another into the same GroupieViewHolder, as happens to a
 * recycled row, and checks that the directions view follows the latest data. Gson builds the DTOs
 * from JSON, so only the fields given are set and the rest keep their defaults.
 */
package com.galvedex.fooddriver.orders.items;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.galvedex.data.models.response.PickupDto;
import com.galvedex.fooddriver.R;
import com.google.gson.Gson;
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The orders tab's pickup row, bound again into a recycled view. */
@RunWith(RobolectricTestRunner.class)
public class PickupItemTest {
    @Test
    public void aPreviousRiderRowHidesTheDirectionsOfTheRestaurantRowBefore() {
        // The themed wrapper lets the layout resolve AppTheme attributes; a null parent gives a
        // standalone row.
        View row = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)).inflate(R.layout.item_orders_pickup, null);
        GroupieViewHolder holder = new GroupieViewHolder(row);
        Gson gson = new Gson();
        new PickupItem(gson.fromJson("{\"isPickupFromRestaurant\": 1, \"restaurant\": {\"shopName\": \"Noodle Bar\", \"addressDetails\": \"Gate 2\"}}", PickupDto.class)).bind(holder, 0);
        View directions = row.findViewById(R.id.tvRestaurantAddressDirections);
        // A restaurant pickup (isPickupFromRestaurant 1) shows the directions.
        assertEquals(View.VISIBLE, directions.getVisibility());

        new PickupItem(gson.fromJson("{\"isPickupFromRestaurant\": 0, \"previousDriver\": {\"fullName\": \"Sam\"}}", PickupDto.class)).bind(holder, 0);
        // In the same row, a pickup from a previous rider must hide the view that the first bind
        // made visible, not leave it as it was.
        assertEquals(View.GONE, directions.getVisibility());
    }
}
