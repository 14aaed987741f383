/*
 * Shows and hides a blocking, untitled progress spinner on a transparent dialog. Two lazy values
 * hold all the state. The dialog factory reads the progress bar as its content, so the first
 * show() or hide() builds both, and every later call reuses the same dialog.
 */
package com.core.ui.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Both the dialog and its progress bar are built lazily, on the first hide() or show() call.
 */
public final class LoadingDialog {
    private final Lazy dialog;
    private final Lazy progressBar;

    private final ProgressBar getProgressBar() {
        return (ProgressBar) this.progressBar.getValue();
    }

    private final Dialog getDialog() {
        return (Dialog) this.dialog.getValue();
    }

    public LoadingDialog(Context context, int color) {
        this.progressBar = LazyKt.lazy(new ProgressBarFactory(context, color));
        final class DialogFactory extends Lambda<Dialog> implements Function0<Dialog> {
            @Override
            public final Dialog invoke() {
                Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                Window window = dialog.getWindow();
                if (window != null) {
                    // The transparent window background hides the dialog frame, leaving only the
                    // spinner visible.
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                // Neither the back key nor a touch outside closes the dialog, so only hide()
                // removes the spinner.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                // Reading the progress bar here is what first builds it, so the bar belongs to
                // this dialog from the start.
                dialog.setContentView(getProgressBar());
                return dialog;
            }

            DialogFactory() {
                super(0);
            }
        }
        this.dialog = LazyKt.lazy(new DialogFactory());
    }

    /**
     * Checking isShowing first makes repeated hide() or show() calls harmless.
     */
    public final void hide() {
        if (getDialog().isShowing()) {
            getDialog().dismiss();
        }
    }

    public final void show() {
        if (!getDialog().isShowing()) {
            getDialog().show();
        }
    }
}
