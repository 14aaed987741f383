/*
 * Shows a bottom-anchored, full-width dialog with the order's collect amount and a slider, and
 * reports a completed slide to the ConfirmCallback. show() inflates the layout and creates the
 * AlertDialog, keeping both in fields. dismiss() and resetSlide() work on those fields, so they
 * must only be called after show().
 */
package com.galvedex.fooddriver.ui.ordersready;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;

import app.context.ContextUtilsKt;
import app.context.NumberExtensionsKt;
import app.ui.common.util.CurrencyFormatter;

import com.core.ui.custom.AppAlertDialogBuilder;
import com.galvedex.fooddriver.R;
import com.galvedex.data.models.response.OrderDto;
import com.galvedex.fooddriver.ResourceIds;
import com.galvedex.fooddriver.ui.custom.SlideView;

/**
 * Shows the dialog in which the rider confirms that the cash amount of an order was collected.
 */
public final class CollectCashDialog {
    public interface ConfirmCallback {
        public void onConfirmed();
    }

    private final Context context;
    private final Lifecycle lifecycle;
    private final OrderDto order;
    private final ConfirmCallback callback;
    /**
     * Set by show() and used by dismiss(). It stays null until show() runs.
     */
    private AlertDialog dialog;
    /**
     * The view inflated in show(). dismiss() and resetSlide() look up the slider through it.
     */
    private View contentView;

    public CollectCashDialog(Context context, Lifecycle lifecycle, OrderDto order, ConfirmCallback callback) {
        this.context = context;
        this.lifecycle = lifecycle;
        this.order = order;
        this.callback = callback;
    }

    public final void show() {
        Context context = this.context;
        WindowManager.LayoutParams params = null;

        View contentView = View.inflate(context, R.layout.layout_collect_cash, null);
        this.contentView = contentView;

        TextView collectedCashView = contentView.findViewById(ResourceIds.tvCollectedCash);
        // A missing or unparsable collect amount falls back to zero before formatting, so the text
        // view always gets a formatted amount.
        collectedCashView.setText(CurrencyFormatter.INSTANCE.format(
                NumberExtensionsKt.toDoubleOrZero(this.order.getCollectAmount()))
        );

        ((SlideView) contentView.findViewById(ResourceIds.slideView)).setCallback((new SlideView.OnSlideCompleteListener() {
            @Override
            public void onSlideComplete() {
                // With no active network the callback is not fired. The slider is reset so the
                // rider can slide again.
                if (ContextUtilsKt.isNetworkActiveOrToast(context)) {
                    callback.onConfirmed();
                } else {
                    ((SlideView) contentView.findViewById(ResourceIds.slideView)).resetSlide();
                }

            }
        }));

        // The dialog has no buttons. It only closes through dismiss() or by the user dismissing
        // it.
        AlertDialog alertDialog = (new AppAlertDialogBuilder(this.context, this.lifecycle, 0)).setView(contentView).create();
        // The window is null before the dialog is shown on some setups, hence the repeated null
        // checks before each window change.
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Full width, anchored to the bottom of the screen.
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                attributes.gravity = Gravity.BOTTOM;
                attributes.windowAnimations = R.style.DialogSlideUp;
                params = attributes;
            }
        }

        if (window != null) {
            window.setAttributes(params);
        }

        // The reference is kept so that dismiss() can close this dialog later.
        this.dialog = alertDialog;
        alertDialog.show();
    }

    /**
     * The slide callback is cleared before closing, so a late slide cannot call back into the
     * owner after dismissal.
     */
    public final void dismiss() {
        View contentView = this.contentView;

        ((SlideView) contentView.findViewById(ResourceIds.slideView)).setCallback(null);

        dialog.dismiss();
    }

    /**
     * Used by the owner to put the slider back to its start after a failed confirmation.
     */
    public final void resetSlide() {
        View contentView = this.contentView;

        ((SlideView) contentView.findViewById(ResourceIds.slideView)).resetSlide();
    }
}
