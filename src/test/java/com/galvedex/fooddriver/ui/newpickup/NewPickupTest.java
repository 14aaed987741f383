package com.galvedex.fooddriver.ui.newpickup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.galvedex.data.models.response.NewPickupDto;
import com.galvedex.data.models.response.PickupDto;
import com.galvedex.fooddriver.AppDriver;
import com.galvedex.fooddriver.BackendStandIn;
import com.galvedex.fooddriver.R;
import com.galvedex.fooddriver.ui.custom.SlideView;
import com.galvedex.fooddriver.ui.main.MainActivity;
import com.galvedex.fooddriver.ui.ordersready.PickupRider;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.socket.client.IO;
import io.socket.client.Socket;

/** The pickup offer: accepting it, its distance in the rider's unit, and an accept error before and after the offer ran out. */
@RunWith(RobolectricTestRunner.class)
public class NewPickupTest {
    /**
     * Shared by all tests and started before the first one; every test logs in again before
     * opening an offer.
     */
    private static BackendStandIn standIn;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void backend() {
        // Begins with no orders and a five-second offer timeout.
        standIn = BackendStandIn.startWith("{\"orders\": [], \"offerTimeoutSeconds\": 5}");
    }

    @AfterClass
    public static void stopBackend() {
        standIn.stop();
    }

    private Activity open(NewPickupDto offer) {
        // Put into place before the screen is started, so that it applies from launch.
        PickupRider.lockScreen();
        // Animations off (the developer setting): under Robolectric the countdown ring's animation
        // would otherwise move the clock to its end at once.
        ValueAnimator.setDurationScale(0f);
        // start only records the intent on the shadow application; the next line launches it.
        NewPickupActivity.Companion.start(app, offer);
        return AppDriver.launch(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Parses with the same Gson instance PickupRider uses, so hand-written offers map onto
     * NewPickupDto the way real ones do.
     */
    private static NewPickupDto offer(String json) {
        return PickupRider.GSON.fromJson(json, NewPickupDto.class);
    }

    private static SlideView slider(Activity activity) {
        return activity.findViewById(R.id.slideView);
    }

    @Test
    public void slidingAcceptsTheOfferAndOpensMainWithThePickup() throws Exception {
        PickupRider rider = PickupRider.logIn(standIn, "91234567", "secret123");
        // The rider must be online to be offered orders.
        rider.call("PUT", "api/profile/online?isOnline=1");
        // What the foreground service does: listen on the rider's socket for offers.
        List<JSONObject> offers = new CopyOnWriteArrayList<>();
        // The token goes in the connection query, so the server knows which rider the socket
        // belongs to.
        IO.Options options = new IO.Options();
        options.query = "token=" + rider.token;
        Socket socket = IO.socket(standIn.socketUrl, options);
        // Socket events arrive on the client's own thread while the test polls, hence a
        // thread-safe list.
        socket.on("newOrder", args -> offers.add((JSONObject) args[0]));
        socket.connect();
        try {
            long orderId = standIn.control("place-order", "{\"shopId\": 10}").getAsJsonObject().getAsJsonObject("data").get("orderId").getAsLong();
            assertTrue(AppDriver.await(() -> !offers.isEmpty(), 10000));

            // The screen gets exactly the JSON the socket delivered, re-parsed into an offer.
            Activity activity = open(offer(offers.get(0).toString()));
            assertEquals("Noodle House", ((TextView) activity.findViewById(R.id.tvRestaurantName)).getText().toString());
            // Calls the slide's completion callback directly, skipping the drag gesture itself.
            slider(activity).getCallback().onSlideComplete();
            Intent main = AppDriver.awaitStarted(10000);

            assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
            // The pickup passed to main must be the one the server created for this order, and the
            // order must now belong to this rider.
            PickupDto pickup = main.getParcelableExtra("EXTRA_PICKUP");
            assertEquals(rider.serverOrder(orderId).get("pickupId").getAsLong(), (long) pickup.getPickUpId());
            assertEquals(rider.id, rider.serverOrder(orderId).get("riderId").getAsLong());
            assertTrue(activity.isFinishing());
        } finally {
            // Disconnects even when an assertion fails, so no socket stays open into later tests.
            socket.disconnect();
        }
    }

    /**
     * The expected texts read pickupDistance 10000 as 10.0 km or 6.2 mi (10000 / 1609.344 ≈ 6.21),
     * and pickupTime 600 as 10 min.
     */
    private static final String TEN_KM = "{\"orderId\": 1, \"pickupDistance\": 10000, \"pickupTime\": 600, \"restaurant\": {\"shopName\": \"Noodle House\"}}";

    @Test
    public void distanceIsShownInMilesForARiderWhoseUnitIsMiles() {
        // The unit comes from the logged-in rider, so only the login differs between these two
        // tests.
        PickupRider.logIn(standIn, "92345678", "rider456"); // distanceUnit 1
        assertEquals("6.2 mi · 10 min", ((TextView) open(offer(TEN_KM)).findViewById(R.id.tvDistanceAndEta)).getText().toString());
    }

    @Test
    public void distanceIsShownInKmOtherwise() {
        PickupRider.logIn(standIn, "91234567", "secret123"); // distanceUnit 0
        assertEquals("10.0 km · 10 min", ((TextView) open(offer(TEN_KM)).findViewById(R.id.tvDistanceAndEta)).getText().toString());
    }

    @Test
    public void acceptErrorResetsTheSlider() {
        PickupRider.logIn(standIn, "91234567", "secret123");
        Activity activity = open(offer("{\"orderId\": 999, \"timeWait\": 30}")); // no such order: 404

        slider(activity).getCallback().onSlideComplete();

        assertTrue(AppDriver.await(() -> "Order not found".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // Waits a little longer, so a close or start that came after the toast would be caught.
        AppDriver.runFor(500);
        assertFalse(activity.isFinishing());
        // Nothing may have been started: the rider stays on the offer and can try again.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void acceptAnsweredAfterTheOfferRanOutClosesIt() {
        PickupRider.logIn(standIn, "91234567", "secret123");
        // timeWait 3 here, so advancing the clock 4 s pushes it past the end of the offer.
        Activity activity = open(offer("{\"orderId\": 999, \"timeWait\": 3}"));

        slider(activity).getCallback().onSlideComplete();
        // The offer runs out while the accept is still on its way to the server; its error answer
        // then closes the screen instead of resetting the slider.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(4));
        // Runs the main-looper tasks that the clock jump has made due, among them the offer's own
        // expiry.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(AppDriver.await(() -> "Order not found".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(activity.isFinishing());
        // Closing because the offer ran out must not open main.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void offerClosesWhenItRunsOut() {
        PickupRider.logIn(standIn, "91234567", "secret123");
        Activity activity = open(offer("{\"orderId\": 999, \"timeWait\": 3}"));

        // One second into a three-second offer the screen must still be open.
        AppDriver.runFor(1000);
        assertFalse(activity.isFinishing());
        // The screen must then close on its own within the next five seconds.
        assertTrue(AppDriver.await(activity::isFinishing, 5000));
    }
}
