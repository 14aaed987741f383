/*
 * Wraps a pickup as a parent row that holds a nested RecyclerView. bind attaches the adapter
 * supplied by the caller to that list, so the child rows shown are whatever the caller put into
 * the adapter.
 */
package com.galvedex.fooddriver.orders.items;

import androidx.recyclerview.widget.RecyclerView;

import com.galvedex.fooddriver.R;
import com.galvedex.data.models.response.PickupDto;
import com.galvedex.fooddriver.ResourceIds;

import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder;
import com.xwray.groupie.kotlinandroidextensions.Item;

public final class PickupParentItem extends Item {
    private final PickupDto pickup;
    /**
     * The caller owns this adapter and fills it; this class never adds rows. Binding the row again
     * reattaches the same adapter instance.
     */
    private final GroupAdapter<GroupieViewHolder> adapter;

    public PickupParentItem(PickupDto pickup, GroupAdapter<GroupieViewHolder> adapter) {
        this.pickup = pickup;
        this.adapter = adapter;
    }

    public final PickupDto getPickup() {
        return this.pickup;
    }

    @Override
    public int getLayout() {
        return R.layout.item_orders_pickup_parent;
    }

    @Override
    public void bind(GroupieViewHolder viewHolder, int position) {
        RecyclerView rvOrders = viewHolder.itemView.findViewById(ResourceIds.rvOrders);
        rvOrders.setAdapter(this.adapter);
    }
}
