package com.galvedex.fooddriver.earnings.item;

import android.view.View;
import android.widget.TextView;

import com.core.utils.DateFormatters;
import com.galvedex.fooddriver.R;
import com.galvedex.data.models.response.OrderAcceptanceDto;
import com.galvedex.fooddriver.ResourceIds;
import com.galvedex.fooddriver.ui.earningdetails.EarningDetailsActivity;

import app.context.NumberExtensionsKt;

import j.y.d.i_2;

import m.a.a.t;

/**
 * Row for one reporting period, showing its orders-received and orders-accepted counts.
 */
public final class OrderAcceptanceItem extends f.g.a.k.b {
    private final OrderAcceptanceDto orderAcceptance;

    public OrderAcceptanceItem(OrderAcceptanceDto orderAcceptance) {
        super();
        i_2.g(orderAcceptance, "orderAcceptance");
        this.orderAcceptance = orderAcceptance;
    }

    @Override
    public void e(final f.g.a.k.a viewHolder, int position) {
        i_2.g(viewHolder, "viewHolder");
        View itemView = viewHolder.a_4;
        TextView textView = (TextView)itemView.findViewById(ResourceIds.tvDate);
        i_2.c(textView, "tvDate");
        // Type codes: 0 is today with a date, 1 the last 7 days and 2 the last 30 days; null or
        // any other value leaves the label empty.
        Integer type = this.orderAcceptance.getType();
        String label;
        if(type != null && type.intValue() == 0) {
            // The date comes from t.V() at bind time, not from the response.
            label = DateFormatters.INSTANCE.formatEarningsDate(t.V());
            label = itemView.getContext().getString(R.string.earnings_label_today_with_date, new Object[]{label});
        } else if(type != null && type.intValue() == 1) {
            label = itemView.getContext().getString(R.string.earnings_label_last_7_days);
        } else if(type != null && type.intValue() == 2) {
            label = itemView.getContext().getString(R.string.earnings_label_last_30_days);
        } else {
            label = "";
        }

        textView.setText(label);
        textView = (TextView)itemView.findViewById(ResourceIds.tvOrderReceived);
        i_2.c(textView, "tvOrderReceived");
        textView.setText(String.valueOf(NumberExtensionsKt.toIntOrZero(this.orderAcceptance.getOrderReceived())));
        textView = (TextView)itemView.findViewById(ResourceIds.tvOrderAccepted);
        i_2.c(textView, "tvOrderAccepted");
        textView.setText(String.valueOf(NumberExtensionsKt.toIntOrZero(this.orderAcceptance.getOrderAccepted())));
        itemView.setOnClickListener(v -> EarningDetailsActivity.Companion.start(v.getContext(), NumberExtensionsKt.toIntOrZero(type)));
    }

    @Override
    public int k() {
        return R.layout.item_order_acceptance;
    }
}
