/*
 * A list row that only inflates the loading layout; bind writes nothing, so each position looks
 * the same.
 */
package com.galvedex.fooddriver.ui.loginhistory.items;

import com.galvedex.fooddriver.R;

public final class LoadingItem extends com.xwray.groupie.kotlinandroidextensions.Item {

    @Override
    public int getLayout() {
        return R.layout.item_loading;
    }

    @Override
    public void bind(com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder viewHolder, int position) {
        // Empty
    }
}
