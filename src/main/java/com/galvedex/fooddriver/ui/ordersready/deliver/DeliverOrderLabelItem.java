/*
 * Renders the deliver-orders label row of a Groupie list. The row has an icon, a bottom line and a
 * label, and each is styled from a single active flag. The flag is set at construction, where it
 * defaults to false, or later through setActive. bind reads the flag each time the row is bound.
 */
package com.galvedex.fooddriver.ui.ordersready.deliver;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galvedex.fooddriver.R;
import com.galvedex.fooddriver.ResourceIds;

public final class DeliverOrderLabelItem extends com.xwray.groupie.kotlinandroidextensions.Item {
    /**
     * Not final, because setActive overwrites it. True selects the white highlighted styling and
     * false selects the gray ongoing-step styling.
     */
    private boolean active;

    public DeliverOrderLabelItem(boolean active) {
        this.active = active;
    }

    public DeliverOrderLabelItem() {
        this(false);
    }

    @Override
    public void bind(com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder viewHolder, int position) {
        View itemView = viewHolder.itemView;
        // Both branches set the same four properties: icon background, icon image, line color and
        // text color. A recycled view last bound in the other state is therefore fully restyled.
        if (active) {
            ((ImageView) itemView.findViewById(ResourceIds.ivDeliverOrders)).setBackgroundResource(R.drawable.background_white_circle);
            ((ImageView) itemView.findViewById(ResourceIds.ivDeliverOrders)).setImageResource(R.drawable.ic_timeline_pickup_dark);
            itemView.findViewById(ResourceIds.bottomLine).setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
            ((TextView) itemView.findViewById(ResourceIds.tvLabelDeliverOrders)).setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
        } else {
            ((ImageView) itemView.findViewById(ResourceIds.ivDeliverOrders)).setBackgroundResource(R.drawable.background_orders_ready_ongoing_step);
            ((ImageView) itemView.findViewById(ResourceIds.ivDeliverOrders)).setImageResource(R.drawable.ic_timeline_pickup);
            itemView.findViewById(ResourceIds.bottomLine).setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.grayStrokeNormal));
            ((TextView) itemView.findViewById(ResourceIds.tvLabelDeliverOrders)).setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.textGrayNormal));
        }
    }

    @Override
    public int getLayout() {
        return R.layout.item_label_deliver_orders;
    }

    /**
     * Only stores the flag and requests no rebind. The row keeps its old look until bind runs
     * again.
     */
    public final void setActive(boolean active) {
        this.active = active;
    }
}
