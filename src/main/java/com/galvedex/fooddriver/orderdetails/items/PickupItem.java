/*
 * Groupie row showing the pickup summary of one order: order number, customer name, total
 * earnings, accept time, status and an optional call button. Bind reads only the order and the
 * showCallButton flag given at construction. Each optional view has its visibility set on both
 * branches, so recycled rows are reset. The static getOrder accessor lets CallClickListener read
 * the order when the call button is tapped.
 */
package com.galvedex.fooddriver.orderdetails.items;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galvedex.fooddriver.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galvedex.data.models.response.CustomerDto;
import com.galvedex.data.models.response.EarningTypeDto;
import com.galvedex.data.models.response.OrderDto;
import com.galvedex.fooddriver.ResourceIds;

import app.context.NumberExtensionsKt;
import app.context.ViewExtensionsKt;
import app.ui.common.util.CurrencyFormatter;
import com.core.utils.DateFormatters;
import com.galvedex.fooddriver.helpers.OrderHelper;

public final class PickupItem extends com.xwray.groupie.kotlinandroidextensions.Item
{

    private final OrderDto order;

    /**
     * Decides whether the call button is shown and wired; it is fixed for each item.
     */
    private final boolean showCallButton;

    public PickupItem(OrderDto order, boolean showCallButton)
    {
        this.order = order;
        this.showCallButton = showCallButton;
    }

    /**
     * Static accessor that CallClickListener uses to reach this item's private order.
     */
    public static final OrderDto getOrder(PickupItem item)
    {
        return item.order;
    }

    @Override
    public int getLayout()
    {
        return R.layout.item_order_details_pickup;
    }

    @Override
    public void bind(com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder viewHolder, int position)
    {
        View itemView = viewHolder.itemView;
        TextView tvOrderNumber = itemView.findViewById(ResourceIds.tvOrderNumber);
        Context context = itemView.getContext();
        Object[] formatArgs = new Object[1];
        Long orderId = this.order.getOrderId();
        // A null order id is passed as a null format argument rather than skipped, so the
        // order-number string is still built.
        formatArgs[0] = orderId == null ? null : String.valueOf(orderId.longValue());
        tvOrderNumber.setText(context.getString(R.string.order_details_label_order_number, formatArgs));

        TextView tvCustomerName = itemView.findViewById(ResourceIds.tvCustomerName);
        CustomerDto customer = this.order.getCustomer();
        // A missing customer sets null, which leaves the name text empty.
        tvCustomerName.setText(customer == null ? null : customer.getFullName());

        // Sum of all earning types, null when the order has no earning list
        Iterable<EarningTypeDto> earningTypes = this.order.getEarningTypes();
        Double totalEarnings = null;
        if (earningTypes != null)
        {
            // Earnings are summed the same way as the bill charges. For example, earning types of
            // 40.0, 10.0 and 5.5 give 55.5, which is formatted and wrapped in the earnings string.
            // Unlike the optional bill lines, a zero total is still shown.
            double sum = 0.0d;
            for (EarningTypeDto earningType : earningTypes)
            {
                sum += NumberExtensionsKt.toDoubleOrZero(earningType.getAmount());
            }
            totalEarnings = sum;
        }
        double totalEarningsAmount = NumberExtensionsKt.toDoubleOrZero(totalEarnings);
        String formattedPrice = CurrencyFormatter.INSTANCE.format(totalEarningsAmount);
        TextView tvOrderPrice = itemView.findViewById(ResourceIds.tvEarnings);
        tvOrderPrice.setText(itemView.getContext().getString(R.string.orders_label_earnings_with_amount, formattedPrice));

        // The accept time is shown only when it is present, formatted by
        // formatCurrentOrderDateTime.
        if (this.order.getAcceptedAt() == null)
        {
            TextView tvDateTime = itemView.findViewById(ResourceIds.tvDateTime);
            ViewExtensionsKt.makeGone(tvDateTime);
        } else
        {
            TextView tvDateTime = itemView.findViewById(ResourceIds.tvDateTime);
            ViewExtensionsKt.makeVisible(tvDateTime);
            tvDateTime.setText(DateFormatters.INSTANCE.formatCurrentOrderDateTime(this.order.getAcceptedAt()));
        }

        TextView tvOrderStatus = itemView.findViewById(ResourceIds.tvOrderStatus);
        // OrderHelper sets the status text and its look from the order status.
        OrderHelper.instance.applyStatusStyle(tvOrderStatus, this.order.getStatus(), false);

        if (showCallButton)
        {
            FloatingActionButton fabCallCustomer = itemView.findViewById(ResourceIds.fabCallCustomer);
            ViewExtensionsKt.makeVisible(fabCallCustomer);
            // A new listener holding this item and its view is set on each bind, so a recycled
            // button dials the customer of the order now bound.
            fabCallCustomer.setOnClickListener(new CallClickListener(itemView, this));
        } else
        {
            FloatingActionButton fabCallCustomer = itemView.findViewById(ResourceIds.fabCallCustomer);
            ViewExtensionsKt.makeGone(fabCallCustomer);
        }
    }
}
