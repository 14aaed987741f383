/*
 * Groupie row that shows one ordered menu item: its quantity and name through a formatted string
 * resource, its cart price through CurrencyFormatter, and an optional details line. The details
 * text is fixed when the row is built, and bind only reads the menu item and that text, so the row
 * can be rebound any number of times.
 */
package com.galvedex.fooddriver.orderdetails.items;

import android.view.View;
import android.widget.TextView;

import com.galvedex.fooddriver.R;
import com.galvedex.data.models.response.orderdetails.MenuItemDto;
import com.galvedex.fooddriver.ResourceIds;

import app.context.NumberExtensionsKt;
import app.context.ViewExtensionsKt;
import app.ui.common.util.CurrencyFormatter;

import kotlin.text.StringsKt;

public final class MenuItemRow extends com.xwray.groupie.kotlinandroidextensions.Item
{

    private final MenuItemDto menuItem;
    private final String itemDetails;

    public MenuItemRow(MenuItemDto menuItem, String itemDetails)
    {
        this.menuItem = menuItem;
        this.itemDetails = itemDetails;
    }

    @Override
    public int getLayout()
    {
        return R.layout.item_order_details_menu_item;
    }

    @Override
    public void bind(com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder viewHolder, int position)
    {
        View view = viewHolder.itemView;
        // The quantity goes through toIntOrZero and becomes a string, which fills the first
        // placeholder of the item-name resource; the item name fills the second.
        int quantity = NumberExtensionsKt.toIntOrZero(menuItem.getQuantity());

        TextView tvItemName = view.findViewById(ResourceIds.tvName);
        String itemName = view.getContext().getString(R.string.order_details_label_item_name_with_quantity, String.valueOf(quantity), menuItem.getName());
        tvItemName.setText(itemName);

        TextView tvItemPrice = view.findViewById(ResourceIds.tvPrice);
        String formattedPrice = CurrencyFormatter.INSTANCE.format(NumberExtensionsKt.toDoubleOrZero(menuItem.getCartPrice()));
        tvItemPrice.setText(formattedPrice);

        // Null, empty or whitespace-only details hide the line. Both branches set visibility,
        // because a recycled row may still hold the state from an earlier bind.
        boolean detailsHidden = itemDetails == null || StringsKt.isBlank(itemDetails);
        if (detailsHidden)
        {
            TextView tvItemDetails = view.findViewById(ResourceIds.tvItemDetails);
            ViewExtensionsKt.makeGone(tvItemDetails);
        }
        else
        {
            TextView tvItemDetails = view.findViewById(ResourceIds.tvItemDetails);
            ViewExtensionsKt.makeVisible(tvItemDetails);
            tvItemDetails.setText(itemDetails);
        }
    }

}
