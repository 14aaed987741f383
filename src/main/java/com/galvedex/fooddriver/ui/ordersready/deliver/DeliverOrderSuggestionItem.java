package com.galvedex.fooddriver.ui.ordersready.deliver;

import android.widget.TextView;

import com.galvedex.fooddriver.R;
import com.galvedex.fooddriver.ResourceIds;

/**
 * Row that shows one suggestion string exactly as given, with no formatting or fallback.
 */
public final class DeliverOrderSuggestionItem extends f.g.a.k.b {
    private final String suggestion;

    public DeliverOrderSuggestionItem(String suggestion) {
        this.suggestion = suggestion;
    }

    @Override
    public int k() {
        return R.layout.item_deliver_order_suggestion;
    }

    @Override
    public void e(f.g.a.k.a viewHolder, int position) {
        ((TextView) viewHolder.a_4.findViewById(ResourceIds.tvSuggestion)).setText(suggestion);
    }
}
