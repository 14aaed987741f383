/*
 * Draws a section heading and sets the root layout's top padding to 12 dp or to 0 depending on a
 * flag, leaving the start, end and bottom paddings as they are.
 */
package com.galvedex.fooddriver.ui.ordersready.deliver;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.galvedex.fooddriver.R;
import com.galvedex.fooddriver.ResourceIds;

import app.context.ContextUtilsKt;

public final class SectionHeaderItem extends com.xwray.groupie.kotlinandroidextensions.Item {
    private final String header;
    private final boolean showTopPadding;

    public SectionHeaderItem(String header, boolean showTopPadding) {
        this.header = header;
        this.showTopPadding = showTopPadding;
    }

    @LayoutRes
    @Override
    public int getLayout() {
        return R.layout.item_orders_ready_section_header;
    }

    @Override
    public void bind(com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder viewHolder, int position) {
        View itemView = viewHolder.itemView;
        TextView tvHeader = (TextView) itemView.findViewById(ResourceIds.tvHeader);
        tvHeader.setText(header);
        // Both branches write the top padding, so a recycled view never keeps another header's
        // spacing.
        if (showTopPadding) {
            LinearLayout llRoot = (LinearLayout) itemView.findViewById(ResourceIds.llRoot);
            Context context = itemView.getContext();
            // The 12 is in dp and goes through dpToPx before it is used as pixel padding.
            int top = ContextUtilsKt.dpToPx(context, 12);
            // setPaddingRelative with getPaddingStart and getPaddingEnd keeps the start and end
            // padding correct in right-to-left layouts as well.
            llRoot.setPaddingRelative(llRoot.getPaddingStart(), top, llRoot.getPaddingEnd(), llRoot.getPaddingBottom());
        } else {
            LinearLayout llRoot = (LinearLayout) itemView.findViewById(ResourceIds.llRoot);
            llRoot.setPaddingRelative(llRoot.getPaddingStart(), 0, llRoot.getPaddingEnd(), llRoot.getPaddingBottom());
        }
    }
}
