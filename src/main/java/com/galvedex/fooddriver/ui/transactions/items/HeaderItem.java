/*
 * Draws the single header row at the top of the transactions list, showing the response's
 * cash-carried amount formatted in its currency code. It holds the whole TransactionsResponse and
 * reads it only while binding, and it turns off both click and long-click.
 */
package com.galvedex.fooddriver.ui.transactions.items;

import android.widget.TextView;

import com.galvedex.fooddriver.R;
import com.galvedex.data.models.response.TransactionsResponse;
import com.galvedex.fooddriver.ResourceIds;

import app.ui.common.util.CurrencyFormatter;
import app.context.NumberExtensionsKt;

public final class HeaderItem extends com.xwray.groupie.kotlinandroidextensions.Item {
    private final TransactionsResponse header;

    public HeaderItem(TransactionsResponse header) {
        this.header = header;
    }

    @Override
    public int getLayout() {
        return R.layout.item_transactions_header;
    }

    @Override
    public void bind(com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder viewHolder, int position) {
        TextView collectedCash = (TextView) viewHolder.itemView.findViewById(ResourceIds.tvCollectedCash);
        // A null header passes null for both the amount and the currency code, so the header can
        // still be bound without a response.
        collectedCash.setText(CurrencyFormatter.INSTANCE.format(NumberExtensionsKt.toDoubleOrZero(this.header != null ? header.getCashCarried() : null), this.header != null ? header.getCurrencyCode() : null));
    }

    /**
     * Returning false for both click kinds keeps the header from reacting to taps.
     */
    @Override
    public boolean isClickable() {
        return false;
    }

    @Override
    public boolean isLongClickable() {
        return false;
    }
}
