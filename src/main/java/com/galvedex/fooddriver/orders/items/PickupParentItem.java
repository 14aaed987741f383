package com.galvedex.fooddriver.orders.items;

import androidx.recyclerview.widget.RecyclerView;

import com.galvedex.fooddriver.R;
import com.galvedex.data.models.response.PickupDto;
import com.galvedex.fooddriver.ResourceIds;

import f.g.a.d;
import f.g.a.k.a;
import f.g.a.k.b;

/**
 * Row hosting a nested list. The caller supplies the adapter; this item never creates one.
 */
public final class PickupParentItem extends b {
    private final PickupDto pickup;
    private final d<a> adapter;

    public PickupParentItem(PickupDto pickup, d<a> adapter) {
        this.pickup = pickup;
        this.adapter = adapter;
    }

    public final PickupDto getPickup() {
        return this.pickup;
    }

    @Override
    public int k() {
        return R.layout.item_orders_pickup_parent;
    }

    @Override
    public void e(a viewHolder, int position) {
        RecyclerView rvOrders = (RecyclerView) viewHolder.a_4.findViewById(ResourceIds.rvOrders);
        // The same adapter instance is attached on every bind, so its contents belong to whoever
        // built this item.
        rvOrders.setAdapter(this.adapter);
    }
}
