/*
 * Builds and shows a one-button alert that confirms a callback request. The layout is inflated
 * each time show() is called. The optional message fills the tvMessage view only when it has
 * visible text.
 */
package com.galvedex.fooddriver.ui.ordersready;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.core.ui.custom.AppAlertDialogBuilder;
import com.galvedex.fooddriver.R;
import com.galvedex.fooddriver.ResourceIds;

import kotlin.text.StringsKt;

/**
 * Shows the dialog telling that a callback was requested, with an optional message.
 */
public final class CallbackRequestedDialog {

	private final Context context;
	private final Lifecycle lifecycle;
	private final String message;

	public CallbackRequestedDialog(Context context, Lifecycle lifecycle, String message) {
		this.context = context;
		this.lifecycle = lifecycle;
		this.message = message;
	}

	public final void show() {
		View contentView = View.inflate(this.context, R.layout.layout_dialog_callback_requested, null);
		String message = this.message;
		boolean messageIsBlank;
		// A null message, or one of only whitespace such as "  ", is treated as blank. In that
		// case tvMessage keeps whatever text the layout gives it.
		if (message != null && !(StringsKt.isBlank(message))) {
			messageIsBlank = false;
		} else {
			messageIsBlank = true;
		}

		if (!messageIsBlank) {
			TextView messageView = (TextView) contentView.findViewById(ResourceIds.tvMessage);
			messageView.setText(this.message);
		}

		// The OK button has no listener, so tapping it only closes the dialog.
		Dialog dialog = (new AppAlertDialogBuilder(this.context, this.lifecycle, 0)).setView(contentView).setPositiveButton(R.string.btn_okay, null).create();
		dialog.show();
	}
}
