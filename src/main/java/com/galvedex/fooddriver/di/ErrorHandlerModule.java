/*
 * Singleton module that binds the app's error handler as the ErrorHandler interface by returning
 * it unchanged.
 */
package com.galvedex.fooddriver.di;

import app.core.error.ErrorHandler;

public final class ErrorHandlerModule {
    public static final ErrorHandlerModule INSTANCE = new ErrorHandlerModule();

    private ErrorHandlerModule() {
    }

    public final ErrorHandler provideErrorHandler(AppErrorHandler errorHandler) {
        return errorHandler;
    }
}
