package com.galvedex.fooddriver.ui.ordersready;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galvedex.fooddriver.AppDriver;
import com.galvedex.fooddriver.BackendStandIn;
import com.galvedex.fooddriver.R;
import com.galvedex.fooddriver.orderdetails.items.NeedHelpItem;
import com.galvedex.fooddriver.orders.items.OrderDropOffItem;
import com.galvedex.fooddriver.ui.custom.SlideView;
import com.galvedex.fooddriver.ui.ordersready.deliver.LabelWithCountItem;
import com.galvedex.fooddriver.ui.rating.RatingActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** At the restaurant and delivering: the orders-ready count, picking, the arrival notice, need help, and delivering cash and paid orders. */
@RunWith(RobolectricTestRunner.class)
public class OrdersReadyTest {
    /**
     * A cash order: paymentType 0, unpaid, 23.0 due from the customer.
     */
    private static final String CASH = "{\"shopId\": 10, \"paymentType\": 0, \"isPaid\": 0, \"finalCost\": 23.0, \"customer\": {\"fullName\": \"Jamie Ong\"}}";
    /**
     * A paid order: paymentType 1, already paid, so there is no cash to collect.
     */
    private static final String PAID = "{\"shopId\": 10, \"paymentType\": 1, \"isPaid\": 1, \"finalCost\": 13.3, \"customer\": {\"fullName\": \"Sam Tan\"}}";
    private static BackendStandIn standIn;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by pickup on each call; serverSays reads it, so pickup must run before serverSays.
     */
    private PickupRider rider;

    @BeforeClass
    public static void backend() {
        standIn = BackendStandIn.startWith("{\"orders\": []}");
    }

    @AfterClass
    public static void stopBackend() {
        standIn.stop();
    }

    /** A pickup with this order, the rider arrived at the restaurant (and the orders picked if asked). */
    private long[] pickup(String order, boolean picked) {
        rider = PickupRider.logIn(standIn, "91234567", "secret123");
        long orderId = rider.assignOrder(order).get("orderId").getAsLong();
        long pickupId = rider.serverOrder(orderId).get("pickupId").getAsLong();
        // The rider is marked as arrived at the restaurant before the screen opens.
        rider.call("POST", "api/pickups/" + pickupId + "/arrived");
        // state=3 marks the orders picked, the same pickup status 3 that the first test waits for
        // after tapping the button.
        if (picked) rider.call("POST", "api/pickups/" + pickupId + "/pick?state=3");
        // Index 0 is the pickup id and index 1 the order id.
        return new long[] {pickupId, orderId};
    }

    private AppCompatActivity open(long pickupId) {
        AppCompatActivity activity = (AppCompatActivity) AppDriver.launch(OrdersReadyActivity.intentFactory.createIntent(app, pickupId));
        RecyclerView list = activity.findViewById(R.id.rvOrdersReady);
        // Waits for the first rows, so callers can look rows up at once.
        assertTrue(AppDriver.await(() -> list.getAdapter().getItemCount() > 0, 10000));
        return activity;
    }

    /**
     * Finds the row whose Groupie item has the given type.
     */
    private static View row(Activity activity, Class<? extends com.xwray.groupie.Item> type) {
        return PickupRider.row(activity.findViewById(R.id.rvOrdersReady), type);
    }

    /** Opens the order's delivery page; its view. */
    private static View openOrder(AppCompatActivity activity) {
        row(activity, OrderDropOffItem.class).performClick();
        // Gives the fragment transaction started by the click time to commit before the container
        // is read.
        AppDriver.runFor(300);
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        return page.getView();
    }

    private boolean serverSays(long orderId, String key, int value) {
        // has(key) is checked first, because the key may be missing from the order until the
        // server sets it.
        return AppDriver.await(() -> rider.serverOrder(orderId).has(key) && rider.serverOrder(orderId).get(key).getAsInt() == value, 10000);
    }

    @Test
    public void countsReadyOrdersPicksNotifiesAndCallsForHelp() {
        long[] ids = pickup(CASH, false);
        AppCompatActivity activity = open(ids[0]);
        // Before the restaurant marks the order ready, the count reads 0.
        assertEquals("0", ((TextView) row(activity, LabelWithCountItem.class).findViewById(R.id.tvOrderCount)).getText().toString());

        standIn.control("mark-ready", "{\"orderId\": " + ids[1] + "}");
        assertTrue(AppDriver.await(() -> "1".contentEquals(((TextView) row(activity, LabelWithCountItem.class).findViewById(R.id.tvOrderCount)).getText()), 10000));

        activity.findViewById(R.id.btnPickOrder).performClick();
        // Pickup status 3 on the server means the orders were recorded as picked.
        assertTrue(AppDriver.await(() -> rider.serverPickup(ids[0]).get("status").getAsInt() == 3, 10000));
        // The notify-arrival button is expected once picking has succeeded.
        assertTrue(AppDriver.await(() -> activity.findViewById(R.id.btnNotifyArrival).isShown(), 5000));

        activity.findViewById(R.id.btnNotifyArrival).performClick();
        // The customer must be marked notified on the server, and the toast must confirm it.
        assertTrue(serverSays(ids[1], "isCustomerNotified", 1));
        assertTrue(AppDriver.await(() -> app.getString(R.string.orders_ready_label_customer_notified).equals(ShadowToast.getTextOfLatestToast()), 5000));

        row(activity, NeedHelpItem.class).findViewById(R.id.btnHelp).performClick();
        assertTrue(AppDriver.await(() -> standIn.state().getAsJsonArray("callbacks").size() == 1, 10000));
        assertTrue(AppDriver.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000));
    }

    @Test
    public void slidingDeliversAPaidOrderWithTheRatingAndEndsThePickup() {
        long[] ids = pickup(PAID, true);
        AppCompatActivity activity = open(ids[0]);
        View page = openOrder(activity);
        // Paid orders have nothing to collect, so the cash button stays hidden.
        assertTrue(!page.findViewById(R.id.btnCollectCash).isShown());

        ((SlideView) page.findViewById(R.id.slideView)).getCallback().onSlideComplete();

        // Status 4 on the server marks the order as delivered.
        assertTrue(serverSays(ids[1], "status", 4));
        // The delivery must carry a customer rating of 5, and no collected cash for a paid order.
        assertEquals(5, rider.serverOrder(ids[1]).get("customerRating").getAsInt());
        assertEquals(0, rider.serverOrder(ids[1]).get("cashCollected").getAsInt());
        // The order was the pickup's only one, so delivering it closes the screen with OK and
        // opens the rating screen.
        assertTrue(AppDriver.await(activity::isFinishing, 10000));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(RatingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cashOrderIsDeliveredByCollectingTheCash() {
        long[] ids = pickup(CASH, true);
        AppCompatActivity activity = open(ids[0]);
        View page = openOrder(activity);
        // Cash orders must show the collect-cash button.
        assertTrue(page.findViewById(R.id.btnCollectCash).isShown());

        page.findViewById(R.id.btnCollectCash).performClick();
        // The collect-cash tap shows a dialog; it is the latest one shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog must show the 23.0 due, in whatever format the screen uses.
        assertTrue(((TextView) dialog.findViewById(R.id.tvCollectedCash)).getText().toString().contains("23"));
        ((SlideView) dialog.findViewById(R.id.slideView)).getCallback().onSlideComplete();

        assertTrue(serverSays(ids[1], "status", 4));
        // The server must record exactly the collected 23.0, within 0.001.
        assertEquals(23.0, rider.serverOrder(ids[1]).get("cashCollected").getAsDouble(), 0.001);
        // Once delivery succeeds the dialog must close.
        assertTrue(AppDriver.await(() -> !dialog.isShowing(), 5000));
    }

    @Test
    public void orderChangedOnTheServerAnswers461AndClosesWithResultOk() {
        long[] ids = pickup(CASH, true);
        AppCompatActivity activity = open(ids[0]);
        View page = openOrder(activity);
        // The order's status is changed on the server behind the screen's back, so the delivery
        // that follows is rejected.
        standIn.control("update-order", "{\"orderId\": " + ids[1] + ", \"status\": 2}");

        ((SlideView) page.findViewById(R.id.slideView)).getCallback().onSlideComplete();

        // The rejection removes the delivery page, leaving the container empty.
        assertTrue(AppDriver.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) == null, 10000));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The server keeps the status it was given; the failed delivery must not overwrite it.
        assertEquals(2, rider.serverOrder(ids[1]).get("status").getAsInt());
    }
}
