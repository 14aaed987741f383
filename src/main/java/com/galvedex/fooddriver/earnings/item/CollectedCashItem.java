/*
 * A list row that shows the collected cash total formatted as currency, with a deposit button
 * shown only for a positive amount. The amount can be changed after creation through
 * setCollectedCash, but the new value appears only on the next bind, for example after
 * notifyChanged or after the row is added to an adapter again. Deposit clicks go to the listener
 * given at construction.
 */
package com.galvedex.fooddriver.earnings.item;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.context.ViewExtensionsKt;
import app.ui.common.util.CurrencyFormatter;
import com.galvedex.fooddriver.R;
import com.google.android.material.button.MaterialButton;
import com.galvedex.fooddriver.ResourceIds;

public final class CollectedCashItem extends com.xwray.groupie.kotlinandroidextensions.Item {
    /**
     * Not final, so the same row can be reused with a new amount.
     */
    private double collectedCash;
    private final CollectedCashItem.CashDepositListener listener;

    public CollectedCashItem(double collectedCash, CollectedCashItem.CashDepositListener callback) {
       super();
        this.collectedCash = collectedCash;
        listener = callback;
    }

    @Override
    public void bind(final com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder viewHolder, int position) {
        View itemView = viewHolder.itemView;
        AppCompatTextView cashView = itemView.findViewById(ResourceIds.tvCollectedCash);
        cashView.setText(CurrencyFormatter.INSTANCE.format(this.collectedCash));
        // The click listener is set on every bind, even when the button is then hidden.
        itemView.findViewById(ResourceIds.btnDepositCash).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                listener.onDepositClick();
            }
        });
        // Zero and negative amounts both hide the button; for example, 0.0 makes it gone and 12.5
        // makes it visible.
        if(this.collectedCash > (double)0) {
            MaterialButton depositButton = itemView.findViewById(ResourceIds.btnDepositCash);
            ViewExtensionsKt.makeVisible(depositButton);
        } else {
            MaterialButton depositButton = itemView.findViewById(ResourceIds.btnDepositCash);
            ViewExtensionsKt.makeGone(depositButton);
        }

    }

    /**
     * Does not redraw anything; the caller has to trigger a rebind for the new amount to show.
     */
    public final void setCollectedCash(double collectedCash) {
        this.collectedCash = collectedCash;
    }

    @Override
    public int getLayout() {
        return R.layout.item_earnings_total_cash_collected;
    }

    public interface CashDepositListener {
        void onDepositClick();
    }
}
