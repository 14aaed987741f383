package com.galvedex.fooddriver.earnings.item;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvedex.fooddriver.R;
import com.galvedex.fooddriver.ResourceIds;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder;
import com.xwray.groupie.kotlinandroidextensions.Item;

/**
 * One row holding the order-acceptance periods (today, last 7 days, last 30 days) side by side in
 * a nested list, fed by its own adapter.
 */
public final class OrderAcceptanceListItem extends Item {
    private final GroupAdapter<GroupieViewHolder> adapter;

    public OrderAcceptanceListItem(GroupAdapter<GroupieViewHolder> adapter) {
        this.adapter = adapter;
    }

    @Override
    public void bind(@NonNull GroupieViewHolder viewHolder, int position) {
        View itemView = viewHolder.itemView;
        RecyclerView rvOrderAcceptance = itemView.findViewById(ResourceIds.rvOrderAcceptance);
        rvOrderAcceptance.setAdapter(adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_earnings_order_acceptance_list;
    }
}
