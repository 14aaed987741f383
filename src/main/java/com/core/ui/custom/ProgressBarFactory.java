/*
 * Creates the progress bar for the loading dialog, tinted by multiplying a color into its spinner
 * drawable.
 */
package com.core.ui.custom;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ProgressBarFactory extends Lambda<ProgressBar> implements Function0<ProgressBar> {
    final Context context;
    final int color;

    @Override
    public final ProgressBar invoke() {
        ProgressBar progressBar = new ProgressBar(this.context);
        Drawable indeterminateDrawable = progressBar.getIndeterminateDrawable();
        if (indeterminateDrawable != null) {
            // MULTIPLY scales each channel of the drawable by the given color, so white areas take
            // the color exactly; with no indeterminate drawable the bar keeps its default look.
            indeterminateDrawable.setColorFilter(this.color, PorterDuff.Mode.MULTIPLY);
        }
        return progressBar;
    }

    ProgressBarFactory(Context context, int color) {
        // Arity 0 matches Function0, whose invoke() takes no arguments.
        super(0);
        this.context = context;
        this.color = color;
    }
}
