/*
 * Binds one transaction row showing its date, its message and a signed amount colored by status.
 * The status picks one of three layouts: a red deduction, a green addition, or a row with the
 * message hidden and no amount text. Each branch sets every view it relies on, so a row that is
 * reused keeps none of the previous transaction's visibility or text. Both click kinds are turned
 * off.
 */
package com.galvedex.fooddriver.ui.transactions.items;

import android.view.View;
import android.widget.TextView;

import com.core.utils.DateFormatters;
import com.galvedex.fooddriver.R;
import com.galvedex.data.models.response.TransactionDto;
import com.galvedex.fooddriver.ResourceIds;

import app.ui.common.util.CurrencyFormatter;
import app.context.NumberExtensionsKt;
import app.context.ViewExtensionsKt;

import androidx.core.content.ContextCompat;

/**
 * One row per TransactionDto. The transaction must not be null, since bind reads it without a check.
 */
public final class TransactionItem extends com.xwray.groupie.kotlinandroidextensions.Item {
    private final TransactionDto transaction;

    public TransactionItem(TransactionDto transaction) {
        super();
        this.transaction = transaction;
    }

    @Override
    public int getLayout() {
        return R.layout.item_transaction;
    }

    @Override
    public void bind(com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder viewHolder, int position) {

        View itemView = viewHolder.itemView;
        // The date text is always set first, whatever the status.
        TextView textView = (TextView) itemView.findViewById(ResourceIds.tvDateTime);
        textView.setText(DateFormatters.INSTANCE.formatSmart(this.transaction.getDateTime()));
        textView = (TextView) itemView.findViewById(ResourceIds.tvMessage);
        textView.setText(this.transaction.getMessage());
        // The amount is formatted before the status check, so it is computed even when the row
        // shows none.
        String amount = CurrencyFormatter.INSTANCE.format(NumberExtensionsKt.toDoubleOrZero(this.transaction.getAmount()), this.transaction.getCurrencyCode());
        Integer status = this.transaction.getStatus();
        // Status 0 is a deduction, 1 an addition; anything else shows no amount.
        if (status != null && status == 0) {
            // The message is made visible here again because a reused row may have been hidden by
            // the else branch.
            textView = (TextView) itemView.findViewById(ResourceIds.tvMessage);
            ViewExtensionsKt.makeVisible(textView);
            textView = (TextView) itemView.findViewById(ResourceIds.tvAmount);
            // The formatted amount fills the deduction string, which is then colored red.
            textView.setText(itemView.getContext().getString(R.string.price_deduction_with_value, amount));
            ((TextView) itemView.findViewById(ResourceIds.tvAmount)).setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.redNormal));
        } else if (status != null && status == 1) {
            textView = (TextView) itemView.findViewById(ResourceIds.tvMessage);
            ViewExtensionsKt.makeVisible(textView);
            textView = (TextView) itemView.findViewById(ResourceIds.tvAmount);
            // Same as the deduction case, but with the addition string and green color.
            textView.setText(itemView.getContext().getString(R.string.price_addition_with_value, amount));
            ((TextView) itemView.findViewById(ResourceIds.tvAmount)).setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.greenNormal));
        } else {
            // For example, a status of null or 2 hides the message and clears the amount text, so
            // no stale value from an earlier bind stays on screen.
            textView = (TextView) itemView.findViewById(ResourceIds.tvMessage);
            ViewExtensionsKt.makeGone(textView);
            textView = (TextView) itemView.findViewById(ResourceIds.tvAmount);
            textView.setText("");
        }

    }

    /**
     * Rows ignore taps and long presses; the item only shows data.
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
