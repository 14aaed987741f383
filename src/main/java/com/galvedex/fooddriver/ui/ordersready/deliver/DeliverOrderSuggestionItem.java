/*
 * Shows one suggestion string in a single TextView row of a Groupie list. bind writes the text on
 * every bind, so a recycled row never keeps an older suggestion.
 */
package com.galvedex.fooddriver.ui.ordersready.deliver;

import android.widget.TextView;

import com.galvedex.fooddriver.R;
import com.galvedex.fooddriver.ResourceIds;

public final class DeliverOrderSuggestionItem extends com.xwray.groupie.kotlinandroidextensions.Item {
    private final String suggestion;

    public DeliverOrderSuggestionItem(String suggestion) {
        this.suggestion = suggestion;
    }

    @Override
    public int getLayout() {
        return R.layout.item_deliver_order_suggestion;
    }

    @Override
    public void bind(com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder viewHolder, int position) {
        ((TextView) viewHolder.itemView.findViewById(ResourceIds.tvSuggestion)).setText(suggestion);
    }
}
