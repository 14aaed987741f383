/*
 * Logs a rider in against a BackendStandIn started with its default data. It then opens the
 * delivery-region screen and checks the polygons and markers that the screen builds from the
 * server's reply. The backend is started once for the class.
 */
package com.galvedex.fooddriver.ui.deliveryregion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.galvedex.fooddriver.AppDriver;
import com.galvedex.fooddriver.BackendStandIn;
import com.galvedex.fooddriver.ui.ordersready.PickupRider;
import com.google.android.gms.maps.model.LatLng;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The delivery-region map: the server's regions as polygons and its restaurants as markers. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryRegionTest {
    private static BackendStandIn standIn;

    @BeforeClass
    public static void backend() {
        standIn = BackendStandIn.start();
    }

    @Test
    public void showsTheRegionsAndRestaurants() {
        // The screen requests regions with the rider's session, so login has to happen before
        // launch.
        PickupRider.logIn(standIn, "91234567", "secret123");
        DeliveryRegionActivity activity = (DeliveryRegionActivity) AppDriver.launch(
            new Intent(RuntimeEnvironment.getApplication(), DeliveryRegionActivity.class));

        // Polls for up to 10 seconds until the first polygon exists. The exact counts below are
        // read only after that point.
        assertTrue(AppDriver.await(() -> !activity.getPolygons().isEmpty(), 10000));
        assertEquals(1, activity.getPolygons().size());
        assertEquals(5, activity.getPolygons().get(0).getPoints().size());
        // LatLng equality compares latitude and longitude as doubles, so the first vertex must
        // reach the map unchanged.
        assertEquals(new LatLng(1.28, 103.84), activity.getPolygons().get(0).getPoints().get(0));
        assertEquals(2, activity.getMarkers().size());
        assertEquals("Noodle House", activity.getMarkers().get(0).getTitle());
    }
}
