/*
 * Builds the rows of the earnings screen as a Groupie adapter from one earnings response.
 * showEarnings clears all rows and then adds them in order: a nested list of order-acceptance rows
 * when there are any, one collected-cash row, and then a recent trips label followed by one row
 * per pickup when there are any. The cash row is created lazily once and shared by showEarnings
 * and resetCashCollected, so a reset changes the same row that is on screen. Clicks from every row
 * type go to the one callback passed at construction.
 */
package com.galvedex.fooddriver.earnings;

import com.core.utils.AppRequestManager;
import com.galvedex.data.models.response.GetEarningsResponse;
import com.galvedex.data.models.response.OrderAcceptanceDto;
import com.galvedex.data.models.response.PickupDto;
import com.galvedex.fooddriver.earnings.item.CollectedCashItem;
import com.galvedex.fooddriver.earnings.item.OrderAcceptanceItem;
import com.galvedex.fooddriver.earnings.item.OrderAcceptanceListItem;
import com.galvedex.fooddriver.earnings.item.RecentTripsLabelItem;
import com.galvedex.fooddriver.ui.pasttrips.item.PastTripItem;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class EarningsAdapter extends com.xwray.groupie.GroupAdapter<com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder> {
    /**
     * One callback type that combines the deposit, pickup and view-all listeners, so a single
     * object such as a fragment can serve every row type.
     */
    public interface EarningsCallback extends CollectedCashItem.CashDepositListener, PastTripItem.OnPickupClickListener, RecentTripsLabelItem.ViewAllListener {
    }

    private final EarningsCallback callback;
    /**
     * Holds the single CollectedCashItem; being lazy, it is built on first use and the same
     * instance is re-added after each clear.
     */
    private final kotlin.Lazy cashItem;

    public EarningsAdapter(AppRequestManager glide, EarningsCallback callback) {
        this.callback = callback;
        cashItem = kotlin.LazyKt.lazy(new EarningsAdapter.CashItemInitializer());
    }

    public final void showEarnings(GetEarningsResponse response) {

        // Clearing first makes each call a full rebuild; without it, the rows from an earlier
        // response would stay above the new ones.
        this.clear();
        List<OrderAcceptanceDto> orderAcceptance = response.getOrderAcceptance();
        List<OrderAcceptanceItem> orderAcceptanceItems;
        if (orderAcceptance != null) {
            orderAcceptanceItems = new ArrayList<>(orderAcceptance.size());

            for (OrderAcceptanceDto o : orderAcceptance) {
                orderAcceptanceItems.add(new OrderAcceptanceItem(o));
            }
        } else {
            orderAcceptanceItems = null;
        }

        // A null list is turned into an empty one so the single isEmpty check below covers both
        // cases, and neither adds the acceptance section.
        if (orderAcceptanceItems == null) {
            orderAcceptanceItems = kotlin.collections.CollectionsKt.emptyList();
        }

        if (!orderAcceptanceItems.isEmpty()) {
            // The acceptance rows go into their own inner adapter wrapped by one
            // OrderAcceptanceListItem, so they show as a single row of this outer list and not as
            // separate rows.
            com.xwray.groupie.GroupAdapter<com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder> orderAcceptanceAdapter = new com.xwray.groupie.GroupAdapter<>();
            orderAcceptanceAdapter.addAll(orderAcceptanceItems);
            this.add(new OrderAcceptanceListItem(orderAcceptanceAdapter));
        }

        // The cash collected row shows the response's amount (none reads as 0).
        Double collectedCash = response.getCollectedCash();
        this.getCashItem().setCollectedCash(collectedCash != null ? collectedCash : 0.0D);
        // The cash row is added on every call, even for an amount of 0, so it always comes after
        // the acceptance section and before any trips.
        this.add(this.getCashItem());

        List<PickupDto> pickups = response.getPickups();
        List<PastTripItem> pickupItems = null;
        if (pickups != null) {
            pickupItems = new ArrayList<>(pickups.size());

            for (PickupDto p : pickups) {
                pickupItems.add(new PastTripItem(p, callback, true));
            }
        }

        // The label is added only when there is at least one pickup, so a null or empty pickup
        // list shows no header and no trips.
        if (pickupItems != null && !pickupItems.isEmpty()) {
            this.add(new RecentTripsLabelItem(callback));
            this.addAll(pickupItems);
        }
    }

    private final CollectedCashItem getCashItem() {
        // The cast is needed because the lazy field is untyped; the first call runs
        // CashItemInitializer and later calls return that same item.
        return (CollectedCashItem) this.cashItem.getValue();
    }

    /**
     * The amount is zeroed first, then notifyChanged() is called on the same cash item.
     */
    public final void resetCashCollected() {
        this.getCashItem().setCollectedCash(0.0D);
        this.getCashItem().notifyChanged();
    }

    // Lazily creates the collected-cash item bound to this adapter's callback
    private final class CashItemInitializer extends Lambda<CollectedCashItem> implements kotlin.jvm.functions.Function0<CollectedCashItem> {
        CashItemInitializer() {
            super(0);
        }

        /**
         * The item starts at 0.0.
         */
        @Override
        public final CollectedCashItem invoke() {
            return new CollectedCashItem(0.0D, callback);
        }
    }
}
