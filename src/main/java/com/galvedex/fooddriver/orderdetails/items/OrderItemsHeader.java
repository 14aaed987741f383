/*
 * Groupie row that only inflates the order-items header layout. Bind is empty, so the row shows
 * only what the layout holds and takes no data.
 */
package com.galvedex.fooddriver.orderdetails.items;

import com.galvedex.fooddriver.R;

public final class OrderItemsHeader extends com.xwray.groupie.kotlinandroidextensions.Item
{

    @Override
    public int getLayout()
    {
        return R.layout.item_order_details_order_items_header;
    }

    @Override
    public void bind(com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder viewHolder, int position)
    {
    }

}
