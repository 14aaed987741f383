/*
 * Opens each notice screen the way the app does, from the intent its start helper fires, with the
 * keyguard locked, then checks its title and vibration and that Okay finishes it. The start
 * helpers only ask for the launch, so the intent is taken from Robolectric's record of started
 * activities and handed to AppDriver.launch.
 */
package com.galvedex.fooddriver.ui.pickupAutoAccepted;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Vibrator;
import android.widget.TextView;

import com.galvedex.data.models.response.NewPickupDto;
import com.galvedex.fooddriver.AppDriver;
import com.galvedex.fooddriver.BackendStandIn;
import com.galvedex.fooddriver.R;
import com.galvedex.fooddriver.ui.newOrderAdded.NewOrderAddedActivity;
import com.galvedex.fooddriver.ui.ordersready.PickupRider;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVibrator;

/** The auto-accepted and order-added notices: shown with vibration, closed with Okay. */
@RunWith(RobolectricTestRunner.class)
public class PickupNoticesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void backend() {
        BackendStandIn.start();
    }

    @Before
    public void lockScreen() {
        // Runs before each test, so every notice opens over a locked keyguard, which
        // PickupRider.lockScreen sets on the keyguard service's shadow.
        PickupRider.lockScreen();
    }

    private ShadowVibrator vibrator() {
        // Robolectric's shadow of the app's vibrator service, which records what the screen asked
        // of it.
        return shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void autoAcceptedNoticeVibratesUntilOkay() {
        // The pickup is built from JSON with the same Gson the responses use, carrying only an
        // order id and the auto-accept flag.
        PickupAutoAcceptedActivity.Companion.start(app, PickupRider.GSON.fromJson("{\"orderId\": 1, \"isAutoAccept\": 1}", NewPickupDto.class));
        Activity notice = AppDriver.launch(shadowOf(app).getNextStartedActivity());

        assertEquals(app.getString(R.string.pickup_auto_accepted_label_title), text(notice, R.id.tvTitle));
        assertTrue(vibrator().isVibrating());
        notice.findViewById(R.id.btnOkay).performClick();

        assertTrue(notice.isFinishing());
    }

    @Test
    public void orderAddedNoticeClosesWithOkay() {
        NewOrderAddedActivity.Launcher.start(app);
        Activity notice = AppDriver.launch(shadowOf(app).getNextStartedActivity());

        assertEquals(app.getString(R.string.new_order_added_label_order_added), text(notice, R.id.tvTitle));
        // getMilliseconds is the length asked for by the last vibrate call, so the notice asked
        // for 500 ms.
        assertEquals(500, vibrator().getMilliseconds());
        // Checked before the tap, so the finishing state afterwards comes from Okay and not from
        // opening the screen.
        assertFalse(notice.isFinishing());
        notice.findViewById(R.id.btnOkay).performClick();

        assertTrue(notice.isFinishing());
    }
}
