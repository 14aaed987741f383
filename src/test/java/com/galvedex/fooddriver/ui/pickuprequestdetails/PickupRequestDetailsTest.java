package com.galvedex.fooddriver.ui.pickuprequestdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvedex.fooddriver.AppDriver;
import com.galvedex.fooddriver.BackendStandIn;
import com.galvedex.fooddriver.R;
import com.galvedex.fooddriver.ui.custom.SlideView;
import com.galvedex.fooddriver.ui.ordersready.PickupRider;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The way to an accepted pickup: its route, arriving, and the navigation app chooser behind Navigate. */
@RunWith(RobolectricTestRunner.class)
public class PickupRequestDetailsTest {
    private static BackendStandIn standIn;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void backend() {
        standIn = BackendStandIn.startWith("{\"orders\": []}");
    }

    @AfterClass
    public static void stopBackend() {
        standIn.stop();
    }

    private long acceptedPickup(PickupRider rider) {
        // assignOrder adds the rider's id and the assign flag, so the server files the order under
        // that rider's pickup; the server's copy of the order then names that pickup.
        long orderId = rider.assignOrder("{\"shopId\": 10}").get("orderId").getAsLong();
        return rider.serverOrder(orderId).get("pickupId").getAsLong();
    }

    @Test
    public void showsTheRouteAndSlidingReportsArrival() {
        PickupRider rider = PickupRider.logIn(standIn, "91234567", "secret123");
        long pickupId = acceptedPickup(rider);
        // Stored before launch, as the location service would store it, so the route can start at
        // (1.29, 103.85).
        PickupRider.storeDeviceLocation(1.29, 103.85);
        PickupRequestDetailsActivity activity = (PickupRequestDetailsActivity) AppDriver.launch(
            PickupRequestDetailsActivity.Companion.createIntent(app, rider.pickup(pickupId)));

        assertEquals("Noodle House", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());
        // The route is waited for, up to 10 s; its first point has the stored latitude 1.29 and
        // its last the longitude 103.8553, the point Google Maps is sent to in the other test.
        assertTrue(AppDriver.await(() -> !activity.getRoutePoints().isEmpty(), 10000));
        List<LatLng> route = activity.getRoutePoints();
        assertEquals(1.29, route.get(0).latitude, 1e-5);
        assertEquals(103.8553, route.get(route.size() - 1).longitude, 1e-5);

        ((SlideView) activity.findViewById(R.id.slideView)).getCallback().onSlideComplete();

        assertTrue(AppDriver.await(activity::isFinishing, 10000));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(2, rider.serverPickup(pickupId).get("status").getAsInt());
    }

    /**
     * Registers an enabled package with the package manager's shadow so that lookups for it
     * succeed; it stays installed for the rest of the test.
     */
    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.enabled = true;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void navigateOffersTheInstalledNavigationApps() {
        PickupRider rider = PickupRider.logIn(standIn, "91234567", "secret123");
        Activity activity = AppDriver.launch(PickupRequestDetailsActivity.Companion.createIntent(app, rider.pickup(acceptedPickup(rider))));

        // Neither app: the store page is offered.
        activity.findViewById(R.id.btnNavigate).performClick();
        // With no navigation app installed, the tap opens a dialog whose text includes the
        // install-Google-Maps label.
        assertTrue(AppDriver.showsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.label_install_google_maps)));

        // Google Maps alone opens straight away.
        install("com.google.android.apps.maps");
        activity.findViewById(R.id.btnNavigate).performClick();
        Intent maps = shadowOf(app).getNextStartedActivity();
        assertEquals("com.google.android.apps.maps", maps.getPackage());
        assertEquals(Uri.parse("google.navigation:q=1.3006,103.8553&mode=l"), maps.getData());

        // Both: the chooser lists them, and Waze opens Waze.
        install("com.waze");
        activity.findViewById(R.id.btnNavigate).performClick();
        BottomSheetDialog chooser = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        RecyclerView options = chooser.findViewById(R.id.rvOptions);
        // Lets the chooser's list lay out its rows; before that, findViewHolderForAdapterPosition
        // can return null.
        AppDriver.runFor(200);
        assertEquals(2, options.getAdapter().getItemCount());
        // Row 1 of the two is Waze, as the package of the started intent shows.
        options.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("com.waze", shadowOf(app).getNextStartedActivity().getPackage());
    }
}
