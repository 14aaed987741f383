package com.galvedex.fooddriver.ui.transactions.items;

import android.widget.TextView;

import com.galvedex.fooddriver.R;
import com.galvedex.data.models.response.TransactionsResponse;
import com.galvedex.fooddriver.ResourceIds;

import app.ui.common.util.CurrencyFormatter;
import app.context.NumberExtensionsKt;

/**
 * Header row showing the response's cash carried, formatted with its currency code.
 */
public final class HeaderItem extends f.g.a.k.b {
    private final TransactionsResponse header;

    public HeaderItem(TransactionsResponse header) {
        this.header = header;
    }

    @Override
    public int k() {
        return R.layout.item_transactions_header;
    }

    @Override
    public void e(f.g.a.k.a viewHolder, int position) {
        TextView collectedCash = (TextView) viewHolder.a.findViewById(ResourceIds.tvCollectedCash);
        collectedCash.setText(CurrencyFormatter.INSTANCE.format(NumberExtensionsKt.toDoubleOrZero(this.header != null ? header.getCashCarried() : null), this.header != null ? header.getCurrencyCode() : null));
    }

    @Override
    public boolean o() {
        return false;
    }

    @Override
    public boolean p() {
        return false;
    }
}
