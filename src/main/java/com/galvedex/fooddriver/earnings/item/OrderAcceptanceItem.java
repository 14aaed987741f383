/*
 * A list row for one order-acceptance period that shows a period label and the counts of received
 * and accepted orders. The DTO's type picks the label: 0 gives a today label with the current
 * date, 1 the last 7 days, 2 the last 30 days, and any other value or null an empty label. Tapping
 * the row opens the earning details screen with that same type.
 */
package com.galvedex.fooddriver.earnings.item;

import android.view.View;
import android.widget.TextView;

import com.core.utils.DateFormatters;
import com.galvedex.fooddriver.R;
import com.galvedex.data.models.response.OrderAcceptanceDto;
import com.galvedex.fooddriver.ResourceIds;
import com.galvedex.fooddriver.ui.earningdetails.EarningDetailsActivity;

import app.context.NumberExtensionsKt;


import org.threeten.bp.ZonedDateTime;

public final class OrderAcceptanceItem extends com.xwray.groupie.kotlinandroidextensions.Item {
    private final OrderAcceptanceDto orderAcceptance;

    public OrderAcceptanceItem(OrderAcceptanceDto orderAcceptance) {
        super();
        this.orderAcceptance = orderAcceptance;
    }

    @Override
    public void bind(final com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder viewHolder, int position) {
        View itemView = viewHolder.itemView;
        TextView textView = itemView.findViewById(ResourceIds.tvDate);
        Integer type = this.orderAcceptance.getType();
        String label;
        // Each branch checks for null first, so a missing type falls through to the empty label
        // instead of throwing on unboxing.
        if(type != null && type.intValue() == 0) {
            // The date comes from ZonedDateTime.now() at bind time, not from the response.
            label = DateFormatters.INSTANCE.formatEarningsDate(ZonedDateTime.now());
            // The formatted date is passed as the format argument of the today string resource.
            label = itemView.getContext().getString(R.string.earnings_label_today_with_date, new Object[]{label});
        } else if(type != null && type.intValue() == 1) {
            label = itemView.getContext().getString(R.string.earnings_label_last_7_days);
        } else if(type != null && type.intValue() == 2) {
            label = itemView.getContext().getString(R.string.earnings_label_last_30_days);
        } else {
            label = "";
        }

        textView.setText(label);
        textView = itemView.findViewById(ResourceIds.tvOrderReceived);
        textView.setText(String.valueOf(NumberExtensionsKt.toIntOrZero(this.orderAcceptance.getOrderReceived())));
        textView = itemView.findViewById(ResourceIds.tvOrderAccepted);
        textView.setText(String.valueOf(NumberExtensionsKt.toIntOrZero(this.orderAcceptance.getOrderAccepted())));
        // The listener is replaced on each bind, so a recycled view opens details for the period
        // it currently shows.
        itemView.setOnClickListener(v -> EarningDetailsActivity.Companion.start(v.getContext(), NumberExtensionsKt.toIntOrZero(type)));
    }

    @Override
    public int getLayout() {
        return R.layout.item_order_acceptance;
    }
}
