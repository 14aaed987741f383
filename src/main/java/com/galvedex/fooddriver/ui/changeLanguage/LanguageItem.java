/*
 * Groupie row for one supported language, shown through the item_language layout. bind writes the
 * name into tvLanguageName and puts ic_check at the end side when the row is selected, or clears
 * it otherwise. selected is mutable so the activity can flip it and then call notifyChanged to
 * rebind the row.
 */
package com.galvedex.fooddriver.ui.changeLanguage;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.galvedex.fooddriver.R;
import com.galvedex.fooddriver.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageItem extends com.xwray.groupie.kotlinandroidextensions.Item {
    private final String languageCode;
    private final String languageName;
    private boolean selected;

    public LanguageItem(String languageCode, String languageName, boolean selected) {
        // Kotlin's null checks throw at construction if the code or the name is null.
        Intrinsics.checkNotNullParameter(languageCode, "languageCode");
        Intrinsics.checkNotNullParameter(languageName, "languageName");
        this.languageCode = languageCode;
        this.languageName = languageName;
        this.selected = selected;
    }

    public final String getLanguageCode() {
        return this.languageCode;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    @Override
    public void bind(com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder viewHolder, int position) {
        View view = viewHolder.itemView;
        AppCompatTextView tvLanguageName = (AppCompatTextView) view.findViewById(ResourceIds.tvLanguageName);
        tvLanguageName.setText(this.languageName);
        // Both branches set the drawables, so a recycled view never keeps a stale check. The
        // relative setter places the icon on the end side, which becomes the left side in
        // right-to-left layouts.
        if (this.selected) {
            ((AppCompatTextView) view.findViewById(ResourceIds.tvLanguageName))
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                    ContextCompat.getDrawable(view.getContext(), R.drawable.ic_check), null);
        } else {
            ((AppCompatTextView) view.findViewById(ResourceIds.tvLanguageName))
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.item_language;
    }

    /**
     * Changes only the flag; the caller must call notifyChanged for the row to redraw.
     */
    public final void setSelected(boolean selected) {
        this.selected = selected;
    }
}
