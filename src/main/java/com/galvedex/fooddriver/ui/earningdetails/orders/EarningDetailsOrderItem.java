/*
 * Renders one order row in an earnings-details list as a Groupie item bound to the
 * item_earning_details_order layout. bind fills in the order number through a string resource, the
 * customer's full name, and the order's total earnings summed over its earning types and formatted
 * as currency. The row is clickable but not long-clickable, and getOrder exposes the order it was
 * built with.
 */
package com.galvedex.fooddriver.ui.earningdetails.orders;

import android.view.View;
import android.widget.TextView;

import com.galvedex.fooddriver.R;
import com.galvedex.data.models.response.CustomerDto;
import com.galvedex.data.models.response.EarningTypeDto;
import com.galvedex.data.models.response.OrderDto;
import com.galvedex.fooddriver.ResourceIds;

import app.context.NumberExtensionsKt;
import app.ui.common.util.CurrencyFormatter;

import com.xwray.groupie.kotlinandroidextensions.Item;

import java.util.List;

public final class EarningDetailsOrderItem extends Item
{

    private final OrderDto order;

    public EarningDetailsOrderItem(final OrderDto order)
    {
        super();

        this.order = order;
    }

    @Override
    public void bind(final com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder viewHolder, final int position)
    {
        final View itemView = viewHolder.itemView;

        final TextView orderNumberView = itemView.findViewById(ResourceIds.tvOrderNumber);
        // The numeric order id is turned into text with String.valueOf so it can fill the
        // placeholder in the string resource.
        orderNumberView.setText(itemView.getContext().getString(R.string.order_details_label_order_number,
                String.valueOf(order.getOrderId())));

        final TextView customerNameView = itemView.findViewById(ResourceIds.tvCustomerName);
        final CustomerDto customer = order.getCustomer();
        // An order without a customer leaves the name view with null text instead of throwing.
        customerNameView.setText(customer == null ? null : customer.getFullName());

        // Sum of all earning type amounts, missing amounts count as zero
        final List<EarningTypeDto> earningTypes = order.getEarningTypes();
        // Stays null when the order has no earning-types list at all, and is turned into zero
        // before formatting. For example, amounts 3.5, missing and 2.0 give a total of 5.5.
        Double earnings = null;
        if (earningTypes != null)
        {
            double total = 0.0;
            for (final EarningTypeDto earningType : earningTypes)
            {
                total += NumberExtensionsKt.toDoubleOrZero(earningType.getAmount());
            }
            earnings = total;
        }
        final double safeEarnings = NumberExtensionsKt.toDoubleOrZero(earnings);

        final TextView earningsView = itemView.findViewById(ResourceIds.tvEarnings);
        earningsView.setText(CurrencyFormatter.INSTANCE.format(safeEarnings));
    }

    public final OrderDto getOrder()
    {
        return order;
    }

    @Override
    public boolean isLongClickable()
    {
        return false;
    }

    @Override
    public boolean isClickable()
    {
        return true;
    }

    @Override
    public int getLayout()
    {
        return R.layout.item_earning_details_order;
    }
}
