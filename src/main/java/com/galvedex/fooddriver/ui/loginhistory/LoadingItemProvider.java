/*
 * Stateless singleton function handed to LazyKt.lazy; each invoke builds a new LoadingItem, and
 * the lazy holder keeps only the first one.
 */
package com.galvedex.fooddriver.ui.loginhistory;

import com.galvedex.fooddriver.ui.loginhistory.items.LoadingItem;

import kotlin.jvm.functions.Function0;

final class LoadingItemProvider implements Function0<LoadingItem>
{

    public static final LoadingItemProvider INSTANCE = new LoadingItemProvider();

    @Override
    public final LoadingItem invoke()
    {
        return new LoadingItem();
    }
}
