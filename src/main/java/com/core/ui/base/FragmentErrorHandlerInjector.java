/*
 * Fragment counterpart that assigns the ErrorHandler directly into the errorHandler field of
 * BaseFragment, which must be visible here.
 */
package com.core.ui.base;

import app.core.error.ErrorHandler;
import app.core.ui.base.BaseFragment;

public final class FragmentErrorHandlerInjector {
    public static void injectErrorHandler(BaseFragment instance, ErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
