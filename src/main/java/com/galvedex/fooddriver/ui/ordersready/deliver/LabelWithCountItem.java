/*
 * Renders a list row that shows a count beside a label, styled as either completed or ongoing. The
 * count and the completed flag can be changed through setters, so a caller can update them and
 * rebind. Each bind writes the count text, then sets the icon, its circle background, the bottom
 * line color and the label color for one of the two states.
 */
package com.galvedex.fooddriver.ui.ordersready.deliver;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

import com.galvedex.fooddriver.R;
import com.galvedex.fooddriver.ResourceIds;

public final class LabelWithCountItem extends com.xwray.groupie.kotlinandroidextensions.Item {
    /**
     * Chooses between the white completed styling and the gray ongoing styling in bind.
     */
    private boolean completed;
    private int count;

    public LabelWithCountItem(boolean completed, int count) {
        this.completed = completed;
        this.count = count;
    }

    /**
     * Defaults to an ongoing row with a count of zero.
     */
    public LabelWithCountItem() {
        this(false, 0);
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setCompleted(boolean completed) {
        this.completed = completed;
    }

    @LayoutRes
    @Override
    public int getLayout() {
        return R.layout.item_orders_ready_label_with_count;
    }

    @Override
    public void bind(com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder viewHolder, int position) {
        View itemView = viewHolder.itemView;
        TextView tvOrderCount = (TextView) itemView.findViewById(ResourceIds.tvOrderCount);
        // The count is turned into a String first, because passing an int to TextView.setText
        // would be read as a string resource id.
        tvOrderCount.setText(String.valueOf(count));
        // Both branches set the same four properties, so a recycled view that was last bound in
        // the other state is fully overwritten.
        if (completed) {
            ((ImageView) itemView.findViewById(ResourceIds.ivOrdersReady))
                    .setBackgroundResource(R.drawable.background_white_circle);
            ((ImageView) itemView.findViewById(ResourceIds.ivOrdersReady))
                    .setImageResource(R.drawable.ic_timeline_list_dark);
            itemView.findViewById(ResourceIds.bottomLine)
                    .setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
            ((TextView) itemView.findViewById(ResourceIds.tvLabelOrdersReady))
                    .setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
        } else {
            ((ImageView) itemView.findViewById(ResourceIds.ivOrdersReady))
                    .setBackgroundResource(R.drawable.background_orders_ready_ongoing_step);
            ((ImageView) itemView.findViewById(ResourceIds.ivOrdersReady))
                    .setImageResource(R.drawable.ic_timeline_list);
            itemView.findViewById(ResourceIds.bottomLine)
                    .setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.grayStrokeNormal));
            ((TextView) itemView.findViewById(ResourceIds.tvLabelOrdersReady))
                    .setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.textGrayNormal));
        }
    }
}
