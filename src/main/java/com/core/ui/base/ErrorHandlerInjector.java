/*
 * Members-injection helper that assigns the ErrorHandler directly to the errorHandler field of
 * BaseActivity.
 */
package com.core.ui.base;

import app.core.error.ErrorHandler;
import app.core.ui.base.BaseActivity;

public final class ErrorHandlerInjector {
    public static void injectErrorHandler(BaseActivity instance, ErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
