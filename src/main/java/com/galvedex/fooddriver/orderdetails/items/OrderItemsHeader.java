package com.galvedex.fooddriver.orderdetails.items;

import com.galvedex.fooddriver.R;

public final class OrderItemsHeader extends f.g.a.k.b
{

    @Override
    public int k()
    {
        return R.layout.item_order_details_order_items_header;
    }

    /**
     * Static header layout with no data to bind.
     */
    @Override
    public void e(f.g.a.k.a viewHolder, int position)
    {
    }

}
