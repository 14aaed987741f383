package com.galvedex.fooddriver.ui.transactions;

import com.galvedex.fooddriver.ui.loginhistory.items.LoadingItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy initializer for the activity's loading row. Each invoke builds a new LoadingItem, so the
 * Lazy does the caching.
 */
final class LoginHistoryProvider extends Lambda<LoadingItem> implements Function0<LoadingItem> {
    public static final LoginHistoryProvider INSTANCE = new LoginHistoryProvider();

    LoginHistoryProvider() {
        super(0);
    }

    @Override
    public final LoadingItem invoke() {
        return new LoadingItem();
    }
}
