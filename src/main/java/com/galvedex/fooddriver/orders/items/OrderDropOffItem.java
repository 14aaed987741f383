/*
 * Renders one order awaiting drop-off as a Groupie row. bind fills in the customer name with the
 * order id, the formatted delivery address, an optional rider suggestion and a styled status. It
 * then wires the call button to an OrderCallListener, which reads the order back through getOrder.
 * The drop-off label and the top divider appear only when the item is built with showDropOffLabel
 * set.
 */
package com.galvedex.fooddriver.orders.items;

import android.view.View;
import android.widget.TextView;

import com.galvedex.fooddriver.R;
import com.galvedex.data.models.response.CustomerDto;
import com.galvedex.data.models.response.OrderDto;
import com.galvedex.fooddriver.ResourceIds;
import com.galvedex.fooddriver.helpers.OrderHelper;

import app.context.ViewExtensionsKt;

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder;
import com.xwray.groupie.kotlinandroidextensions.Item;

import kotlin.text.StringsKt;

public final class OrderDropOffItem extends Item {

    private final OrderDto order;
    /**
     * When true, the row shows the drop-off heading and the divider above it; when false, both are
     * hidden.
     */
    private final boolean showDropOffLabel;

    public OrderDropOffItem(OrderDto order, boolean showDropOffLabel) {
        this.order = order;
        this.showDropOffLabel = showDropOffLabel;
    }

    // Gives the call button listener access to the bound order.
    public static final OrderDto getOrder(OrderDropOffItem item) {
        return item.order;
    }

    @Override
    public void bind(GroupieViewHolder viewHolder, int position) {
        final View itemView = viewHolder.itemView;
        // Both branches set visibility explicitly because RecyclerView reuses row views, so a view
        // hidden for an earlier item must be made visible again.
        if(showDropOffLabel){
            TextView tvLabelDropOff = itemView.findViewById(ResourceIds.tvLabelDropOff);
            ViewExtensionsKt.makeVisible(tvLabelDropOff);
            View dividerTop = itemView.findViewById(ResourceIds.dividerTop);
            ViewExtensionsKt.makeVisible(dividerTop);
        } else {
            TextView tvLabelDropOff = itemView.findViewById(ResourceIds.tvLabelDropOff);
            ViewExtensionsKt.makeGone(tvLabelDropOff);
            View dividerTop = itemView.findViewById(ResourceIds.dividerTop);
            ViewExtensionsKt.makeGone(dividerTop);
        }
        TextView tvCustomerNameAndOrder = itemView.findViewById(ResourceIds.tvCustomerNameAndOrder);
        CustomerDto customer = order.getCustomer();
        Long orderId = order.getOrderId();
        // A null customer or order id is passed as a null format argument rather than being
        // skipped. The id becomes its decimal text, so 1042 turns into "1042".
        tvCustomerNameAndOrder.setText(itemView.getContext().getString(
                R.string.orders_ready_label_name_with_order_id,
                customer != null ? customer.getFullName() : null,
                orderId != null ? String.valueOf(orderId.longValue()) : null
        ));
        TextView tvCustomerAddress = itemView.findViewById(ResourceIds.tvCustomerAddress);
        tvCustomerAddress.setText(OrderHelper.instance.formatAddress(order.getDeliveryAddress()));
        String riderSuggestion = order.getRiderSuggestion();
        // A whitespace-only suggestion such as "  " is treated like null and hides the view, so a
        // suggestion shown earlier in this reused row does not stay visible.
        if(riderSuggestion == null || StringsKt.isBlank(riderSuggestion)){
            TextView tvSuggestion = itemView.findViewById(ResourceIds.tvSuggestion);
            ViewExtensionsKt.makeGone(tvSuggestion);
        } else {
            TextView tvSuggestion = itemView.findViewById(ResourceIds.tvSuggestion);
            ViewExtensionsKt.makeVisible(tvSuggestion);
            tvSuggestion.setText(order.getRiderSuggestion());
        }
        TextView tvOrderStatus = itemView.findViewById(ResourceIds.tvOrderStatus);
        OrderHelper.instance.applyStatusStyle(tvOrderStatus, order.getStatus(), true);
        // A new listener is attached on every bind and replaces the one set for the item this row
        // showed before.
        itemView.findViewById(ResourceIds.fabCallCustomer).setOnClickListener(
                new OrderCallListener(itemView, this)
        );
    }

    @Override
    public int getLayout() {
        return R.layout.item_orders_drop_off;
    }
}
