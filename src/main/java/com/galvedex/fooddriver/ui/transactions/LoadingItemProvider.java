/*
 * Creates a new LoadingItem each time invoke runs, as a no-argument Kotlin function object. Its
 * shared INSTANCE feeds a lazy holder, which then keeps returning that one row.
 */
package com.galvedex.fooddriver.ui.transactions;

import com.galvedex.fooddriver.ui.loginhistory.items.LoadingItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LoadingItemProvider extends Lambda<LoadingItem> implements Function0<LoadingItem> {
    public static final LoadingItemProvider INSTANCE = new LoadingItemProvider();

    LoadingItemProvider() {
        super(0);
    }

    @Override
    public final LoadingItem invoke() {
        return new LoadingItem();
    }
}
