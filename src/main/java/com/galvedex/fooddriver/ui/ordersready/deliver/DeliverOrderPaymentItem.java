/*
 * Shows an order's payment mode and, for cash payments, the amount to collect from the customer.
 * bind gets the mode label from OrderHelper and computes the collect amount from the paid flag and
 * collect amount. It formats that amount with CurrencyFormatter, then shows or hides the collect
 * label and amount together depending on whether the mode is cash.
 */
package com.galvedex.fooddriver.ui.ordersready.deliver;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.context.NumberExtensionsKt;
import app.context.ViewExtensionsKt;
import app.ui.common.util.CurrencyFormatter;
import com.galvedex.fooddriver.R;
import com.galvedex.data.models.response.OrderDto;
import com.galvedex.fooddriver.ResourceIds;
import com.galvedex.fooddriver.helpers.OrderHelper;

public final class DeliverOrderPaymentItem extends com.xwray.groupie.kotlinandroidextensions.Item {
    /**
     * Read on every bind, so the row shows whatever the order holds at bind time.
     */
    private final OrderDto order;

    public DeliverOrderPaymentItem(OrderDto order) {
        this.order = order;
    }

    @Override
    public int getLayout() {
        return R.layout.item_deliver_order_payment;
    }

    @Override
    public void bind(com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder viewHolder, int position) {
        View itemView = viewHolder.itemView;
        TextView tvPaymentMode = (TextView) itemView.findViewById(ResourceIds.tvPaymentMode);
        Context context = itemView.getContext();
        // The collect amount below is computed and formatted before the cash check. For non-cash
        // modes it is still set, but then hidden.
        tvPaymentMode.setText(OrderHelper.instance.getPaymentLabel(context, order.getPaymentMode()));
        // Nothing is left to collect once the order has been paid
        double collectPayAmount =
                NumberExtensionsKt.isOne(order.isPaid()) ? 0.0 : NumberExtensionsKt.toDoubleOrZero(order.getCollectAmount());
        ((TextView) itemView.findViewById(ResourceIds.tvCollectFromCustomerAmount))
                .setText(CurrencyFormatter.INSTANCE.format(collectPayAmount));
        // Visibility is set in both branches so a recycled row never keeps the previous order's
        // state. For example, an unpaid cash order with collect amount 12.5 shows both views with
        // 12.5 formatted, while a card order hides both.
        if (OrderHelper.instance.isCashPayment(order.getPaymentMode())) {
            ViewExtensionsKt.makeVisible((TextView) itemView.findViewById(ResourceIds.tvLabelCollectFromCustomer));
            ViewExtensionsKt.makeVisible((TextView) itemView.findViewById(ResourceIds.tvCollectFromCustomerAmount));
        } else {
            ViewExtensionsKt.makeGone((TextView) itemView.findViewById(ResourceIds.tvLabelCollectFromCustomer));
            ViewExtensionsKt.makeGone((TextView) itemView.findViewById(ResourceIds.tvCollectFromCustomerAmount));
        }
    }
}
