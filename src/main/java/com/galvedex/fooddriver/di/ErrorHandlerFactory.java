/*
 * Exposes the concrete error handler under the ErrorHandler interface, so injected classes depend
 * only on that interface.
 */
package com.galvedex.fooddriver.di;

import app.core.error.ErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ErrorHandlerFactory implements Factory<ErrorHandler> {
    private final Provider<AppErrorHandler> appErrorHandlerProvider;

    public ErrorHandlerFactory(Provider<AppErrorHandler> appErrorHandlerProvider) {
        this.appErrorHandlerProvider = appErrorHandlerProvider;
    }

    @Override
    public ErrorHandler get() {
        // Each get asks the provider for a handler; whether that is a new instance depends on the
        // provider.
        return newInstance(appErrorHandlerProvider.get());
    }

    public static ErrorHandlerFactory create(Provider<AppErrorHandler> appErrorHandlerProvider) {
        return new ErrorHandlerFactory(appErrorHandlerProvider);
    }

    public static ErrorHandler newInstance(AppErrorHandler appErrorHandler) {
        // The module returns its argument unchanged, and checkNotNull rejects a null result with
        // this message.
        return Preconditions.checkNotNull(ErrorHandlerModule.INSTANCE.provideErrorHandler(appErrorHandler), "Cannot return null from a non-@Nullable @Provides method");
    }
}
