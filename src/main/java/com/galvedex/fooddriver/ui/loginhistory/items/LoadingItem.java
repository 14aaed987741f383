package com.galvedex.fooddriver.ui.loginhistory.items;

import com.galvedex.fooddriver.R;

/**
 * Row with only the loading layout; it carries no data of its own.
 */
public final class LoadingItem extends f.g.a.k.b {

    @Override
    public int k() {
        return R.layout.item_loading;
    }

    @Override
    public void e(f.g.a.k.a viewHolder, int position) {
        // Empty
    }
}
