package com.galvedex.fooddriver.earnings;

import com.core.utils.AppRequestManager;
import com.galvedex.data.models.response.GetEarningsResponse;
import com.galvedex.data.models.response.OrderAcceptanceDto;
import com.galvedex.data.models.response.PickupDto;
import com.galvedex.fooddriver.earnings.item.CollectedCashItem;
import com.galvedex.fooddriver.earnings.item.OrderAcceptanceItem;
import com.galvedex.fooddriver.earnings.item.OrderAcceptanceListItem;
import com.galvedex.fooddriver.earnings.item.RecentTripsLabelItem;
import com.galvedex.fooddriver.ui.pasttrips.item.PastTripsAdapter;

import j.y.d.j_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Root list for the earnings screen: order-acceptance summaries first, then the recent-trips label
 * and one row per pickup.
 */
public final class EarningsAdapter extends f.g.a.d<f.g.a.k.a> {
    public interface EarningsCallback extends CollectedCashItem.CashDepositListener, PastTripsAdapter.OnPickupClickListener, RecentTripsLabelItem.ViewAllListener {
    }

    private final EarningsCallback callback;
    private final j.f_2 cashViewModel;

    public EarningsAdapter(AppRequestManager glide, EarningsCallback callback) {
        j.y.d.i_2.g(glide, "glide");
        j.y.d.i_2.g(callback, "callback");
        this.callback = callback;
        cashViewModel = j.g_2.a(new EarningsAdapter.CashItemInitializer());
    }

    public final void showEarnings(GetEarningsResponse response) {
        j.y.d.i_2.g(response, "response");

        this.G();
        List<OrderAcceptanceDto> orderAcceptance = response.getOrderAcceptance();
        List<OrderAcceptanceItem> orderAcceptanceItems;
        if (orderAcceptance != null) {
            orderAcceptanceItems = new ArrayList<>(j.t.j_2.n(orderAcceptance, 10));

            for (OrderAcceptanceDto o : orderAcceptance) {
                orderAcceptanceItems.add(new OrderAcceptanceItem(o));
            }
        } else {
            orderAcceptanceItems = null;
        }

        // A missing order-acceptance list is replaced before the emptiness check, so isEmpty never
        // sees null.
        if (orderAcceptanceItems == null) {
            orderAcceptanceItems = j.t.j_2.f();
        }

        // All order-acceptance items share one nested adapter and are added as a single row;
        // nothing is added for an empty list.
        if (!orderAcceptanceItems.isEmpty()) {
            f.g.a.d<f.g.a.k.a> orderAcceptanceAdapter = new f.g.a.d<>();
            orderAcceptanceAdapter.F(orderAcceptanceItems);
            this.E(new OrderAcceptanceListItem(orderAcceptanceAdapter));
        }

        List<PickupDto> pickups = response.getPickups();
        List<PastTripsAdapter> pickupItems = null;
        if (pickups != null) {
            pickupItems = new ArrayList<>(j.t.j_2.n(pickups, 10));

            for (PickupDto p : pickups) {
                pickupItems.add(new PastTripsAdapter(p, callback, true));
            }
        }

        // The recent-trips label is added only together with at least one pickup row, so an empty
        // or missing pickup list shows no label.
        if (pickupItems != null && !pickupItems.isEmpty()) {
            this.E(new RecentTripsLabelItem(callback));
            this.F(pickupItems);
        }
    }

    private final CollectedCashItem getCashViewModel() {
        return (CollectedCashItem) this.cashViewModel.getValue();
    }

    /**
     * The amount is zeroed first, then s() is called on the same cash item.
     */
    public final void resetCashCollected() {
        this.getCashViewModel().setCollectedCash(0.0D);
        this.getCashViewModel().s();
    }

    /**
     * Accessor that lets the inner initializer read the private callback field.
     */
    public static final EarningsAdapter.EarningsCallback access$getCallback$p(EarningsAdapter $this) {
        return $this.callback;
    }

    // Lazily creates the collected-cash item bound to this adapter's callback
    private final class CashItemInitializer extends j_2<CollectedCashItem> implements j.y.c.a<CollectedCashItem> {
        CashItemInitializer() {
            super(0);
        }

        /**
         * The item starts at 0.0; mask 1 has bit 0 set, so the default amount is used whatever is
         * passed.
         */
        @Override
        public final CollectedCashItem b() {
            return new CollectedCashItem(0.0D, EarningsAdapter.access$getCallback$p(EarningsAdapter.this), 1, null);
        }
    }
}
