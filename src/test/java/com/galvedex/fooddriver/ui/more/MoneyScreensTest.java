package com.galvedex.fooddriver.ui.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvedex.fooddriver.AppDriver;
import com.galvedex.fooddriver.BackendStandIn;
import com.galvedex.fooddriver.R;
import com.galvedex.fooddriver.RiderSession;
import com.galvedex.fooddriver.ui.earningdetails.EarningDetailsActivity;
import com.galvedex.fooddriver.ui.pastpickupdetails.PastPickupDetailsActivity;
import com.galvedex.fooddriver.ui.pasttrips.PastTripsActivity;
import com.galvedex.fooddriver.ui.rating.RatingActivity;
import com.galvedex.fooddriver.ui.transactions.TransactionsActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import android.view.View;
import android.widget.RatingBar;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import app.ui.common.util.CurrencyFormatter;

/** Trips, earnings and transactions of a rider with twelve delivered cash orders (one pickup each). */
@RunWith(RobolectricTestRunner.class)
public class MoneyScreensTest {
    /**
     * Shared by every test in the class: started before the first test and stopped after the last,
     * so the twelve deliveries are recorded only once.
     */
    private static BackendStandIn standIn;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void twelveDeliveries() {
        standIn = BackendStandIn.startWith("{}");
        RiderSession.deliverOrders(standIn, 12);
    }

    @AfterClass
    public static void stop() {
        standIn.stop();
    }

    /** Scrolls to the end until the list stops growing; its final size. */
    private static int scrollToEnd(RecyclerView list) {
        // Starts at -1, which no item count can equal, so the loop body always runs at least once;
        // for counts 10, 20, 25, 25 it returns 25.
        int size = -1;
        while (size != list.getAdapter().getItemCount()) {
            size = list.getAdapter().getItemCount();
            // Showing the last row is what makes the list ask for its next page; the 1.5 s run
            // lets that page arrive before the count is read again.
            list.scrollToPosition(size - 1);
            AppDriver.runFor(1500);
        }
        return size;
    }

    @Test
    public void transactionsShowCashCarriedAndPageToTheLast() {
        RiderSession.logIn();
        Activity screen = AppDriver.launch(new Intent(app, TransactionsActivity.class));
        RecyclerView list = screen.findViewById(R.id.rvTransactions);
        // More than one item means rows beyond the header have arrived, not just the header
        // itself.
        assertTrue(AppDriver.await(() -> list.getAdapter().getItemCount() > 1, 10000));

        // 12 earnings and 12 cash deductions, 10 a page, under the header: pages end at 24.
        assertEquals(25, scrollToEnd(list));
        // findViewByPosition only returns rows that are laid out, so the list is scrolled back and
        // given time to lay out rows 0 to 2.
        list.scrollToPosition(0);
        AppDriver.runFor(500);
        double cash = 0;
        // The expected header total is the sum 10 + 11 + … + 21 = 186, formatted the way the
        // screen formats it, in SGD.
        for (int i = 0; i < 12; i++) cash += 10 + i;
        assertEquals(CurrencyFormatter.INSTANCE.format(cash, "SGD"),
            ((TextView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tvCollectedCash)).getText().toString());
        // Rows 1 and 2 are one earning and one cash deduction, but their order is not fixed, so
        // either green-then-red or red-then-green passes.
        TextView first = list.getLayoutManager().findViewByPosition(1).findViewById(R.id.tvAmount);
        TextView second = list.getLayoutManager().findViewByPosition(2).findViewById(R.id.tvAmount);
        int red = ContextCompat.getColor(app, R.color.redNormal);
        int green = ContextCompat.getColor(app, R.color.greenNormal);
        assertTrue(first.getCurrentTextColor() == green && second.getCurrentTextColor() == red
            || first.getCurrentTextColor() == red && second.getCurrentTextColor() == green);
    }

    @Test
    public void aPullToRefreshWithNoConnectionStopsTheSpinner() throws Exception {
        RiderSession.logIn();
        Activity screen = AppDriver.launch(new Intent(app, TransactionsActivity.class));
        SwipeRefreshLayout swipe = screen.findViewById(R.id.swipeRefreshLayout);
        // Waits for the load at launch to finish, so the spinner checked later can only come from
        // the pull.
        assertTrue(AppDriver.await(() -> !swipe.isRefreshing(), 10000));
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the screen sees itself as offline when the refresh starts.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        // What the layout does at the end of a pull: the spinner shows, then its listener is told.
        swipe.setRefreshing(true);
        // The layout keeps its refresh listener in the private field mListener; reflection reaches
        // it so onRefresh can be called as a finished pull would call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // After a second the spinner must be off: an offline refresh has to stop it rather than
        // leave it spinning.
        AppDriver.runFor(1000);
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void pastTripsPageToTheLastAndATripOpensItsDetails() {
        RiderSession.logIn();
        Activity screen = AppDriver.launch(new Intent(app, PastTripsActivity.class));
        RecyclerView list = screen.findViewById(R.id.rvTrips);
        // Past trips has no header row, so any item means the first page has arrived.
        assertTrue(AppDriver.await(() -> list.getAdapter().getItemCount() > 0, 10000));

        // Twelve pickups, 10 a page; the empty third page ends the paging.
        assertEquals(12, scrollToEnd(list));
        // Scrolls back and lets rows 0 and 1 be laid out again, so they can be found and clicked.
        list.scrollToPosition(0);
        AppDriver.runFor(500);
        View first = list.getLayoutManager().findViewByPosition(0);
        View second = list.getLayoutManager().findViewByPosition(1);
        // All were accepted today: only the first shows the day.
        assertEquals(View.VISIBLE, first.findViewById(R.id.tvDate).getVisibility());
        // Consecutive trips from the same day share the date shown on the first row.
        assertEquals(View.GONE, second.findViewById(R.id.tvDate).getVisibility());

        // The click only records the details intent; awaitStarted waits up to 2 s for it and
        // returns it.
        first.performClick();
        Intent details = AppDriver.awaitStarted(2000);
        assertEquals(PastPickupDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Robolectric does not start the recorded activity by itself, so the details screen is
        // launched from that intent.
        Activity detailsScreen = AppDriver.launch(details);
        // The details screen must show the same restaurant and total earnings as the row that was
        // tapped.
        String restaurant = ((TextView) first.findViewById(R.id.tvRestaurantName)).getText().toString();
        assertEquals(restaurant, ((TextView) detailsScreen.findViewById(R.id.tvRestaurantName)).getText().toString());
        assertEquals(((TextView) first.findViewById(R.id.tvTotalEarnings)).getText().toString(),
            ((TextView) detailsScreen.findViewById(R.id.tvTotalEarnings)).getText().toString());
        RecyclerView orders = detailsScreen.findViewById(R.id.rvPickupDetails);
        // Each seeded pickup holds exactly one order.
        assertEquals(1, orders.getAdapter().getItemCount());
    }

    @Test
    public void earningDetailsListTodaysOrdersPageByPage() {
        RiderSession.logIn();
        // EXTRA_STATUS 0 selects the list this test expects to hold all twelve orders.
        Intent intent = new Intent(app, EarningDetailsActivity.class).putExtra("EXTRA_STATUS", 0);
        Activity screen = AppDriver.launch(intent);
        RecyclerView list = screen.findViewById(R.id.rvEarningDetails);
        assertTrue(AppDriver.await(() -> list.getAdapter().getItemCount() > 0, 10000));

        assertEquals(12, scrollToEnd(list));
        list.scrollToPosition(0);
        AppDriver.runFor(500);
        // After all pages are loaded the top row must still be Customer 11, so later pages are
        // appended after the first page rather than replacing it.
        assertEquals("Customer 11", ((TextView) list.getLayoutManager().findViewByPosition(0)
            .findViewById(R.id.tvCustomerName)).getText().toString());
    }

    @Test
    public void ratingShowsThePickupAndSendsTheStars() {
        RiderSession.logIn();
        JsonObject pickup = standIn.state().getAsJsonArray("pickups").get(0).getAsJsonObject();
        long pickupId = pickup.get("pickupId").getAsLong();
        Activity screen = AppDriver.launch(new Intent(app, RatingActivity.class).putExtra("EXTRA_PICKUP_ID", pickupId));
        TextView name = screen.findViewById(R.id.tvRestaurantName);
        // The restaurant name is filled only once the pickup has loaded, so it signals the screen
        // is ready for input.
        assertTrue(AppDriver.await(() -> name.getText().length() > 0, 10000));

        ((RatingBar) screen.findViewById(R.id.ratingBar)).setRating(4);
        // Submitting sends the four stars chosen on the bar above.
        screen.findViewById(R.id.btnSubmit).performClick();

        // The screen finishes only after the rating has been sent.
        assertTrue(AppDriver.await(screen::isFinishing, 10000));
        for (JsonElement p : standIn.state().getAsJsonArray("pickups")) {
            // Finds that pickup again in a fresh copy of the state and checks that the stored
            // rating is 4.
            if (p.getAsJsonObject().get("pickupId").getAsLong() == pickupId) {
                assertEquals(4, p.getAsJsonObject().get("rating").getAsInt());
            }
        }
    }
}
