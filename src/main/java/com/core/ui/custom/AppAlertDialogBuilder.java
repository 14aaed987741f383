/*
 * Builds Material alert dialogs that close themselves when a given lifecycle is destroyed. The
 * constructor registers the builder as an observer of that lifecycle, create() remembers the
 * dialog it returns, and the ON_DESTROY callback dismisses that dialog and then unregisters the
 * builder.
 */
package com.core.ui.custom;

import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;


public final class AppAlertDialogBuilder extends MaterialAlertDialogBuilder implements LifecycleObserver {
    /**
     * Only the most recently created dialog is held, so a second create() replaces the reference
     * and only the newer dialog is dismissed on destroy.
     */
    private Dialog dialog;
    private final Lifecycle lifecycle;

    public AppAlertDialogBuilder(Context context, Lifecycle lifecycle, int themeId) {
        super(context, themeId);
        this.lifecycle = lifecycle;
        // With a null lifecycle nothing is observed, so dialogs from this builder are never
        // dismissed automatically.
        if (lifecycle != null) {
            lifecycle.addObserver(this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private final void destroy() {
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        Lifecycle lifecycle = this.lifecycle;
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
        }
    }

    @Override
    public AlertDialog create() {
        AlertDialog alertDialog = super.create();
        this.dialog = alertDialog;
        return alertDialog;
    }
}
