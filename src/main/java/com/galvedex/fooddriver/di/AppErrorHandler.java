/*
 * Turns an application error into a user-visible reaction chosen by its subtype. Every error, even
 * null, is logged first. HTTP errors show their message, and a 401 also clears notifications and
 * the stored profile and restarts at the login screen. Unknown errors go to Crashlytics with a
 * generic toast unless they wrap a cancellation. Exception errors show the throwable's localized
 * message.
 */
package com.galvedex.fooddriver.di;

import android.content.Context;
import android.content.Intent;

import app.repository.ProfileApi;
import app.core.error.AppError;
import app.core.error.ErrorHandler;
import app.context.ContextUtilsKt;

import com.galvedex.fooddriver.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.galvedex.fooddriver.ui.authentication.login.LoginActivity;

import java.util.concurrent.CancellationException;

import javax.inject.Inject;

import timber.log.Timber;

public final class AppErrorHandler implements ErrorHandler {
    private final ProfileApi userRepository;

    @Inject
    public AppErrorHandler(ProfileApi userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    public void handleError(AppError error, Context context) {
        // String.valueOf turns a null error into the text "null", so this line never throws.
        Timber.e(String.valueOf(error));

        if (error instanceof AppError.HttpError) {
            AppError.HttpError httpError = (AppError.HttpError) error;

            if (httpError.getCode() == 401) {
                // unauthorized: clear the stored user and return to login
                ContextUtilsKt.longToastText(context, httpError.getMessage());
                ContextUtilsKt.cancelNotifications(context);
                userRepository.clearProfile();
                Intent intent = new Intent(context, LoginActivity.class);
                // NEW_TASK allows starting from a non-activity context, and CLEAR_TASK drops the
                // existing back stack so Back cannot return to screens of the signed-out session.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            } else {
                ContextUtilsKt.longToastText(context, httpError.getMessage());
            }
        } else if (error instanceof AppError.UnknownError) {
            AppError.UnknownError unknownError = (AppError.UnknownError) error;
            // cancellations are not reported
            if (!(unknownError.getThrowable() instanceof CancellationException)) {
                FirebaseCrashlytics.getInstance().recordException(unknownError.getThrowable());
                ContextUtilsKt.longToast(context, R.string.message_something_went_wrong);
            }
        } else if (error instanceof AppError.ExceptionError) {
            Throwable throwable = ((AppError.ExceptionError) error).getThrowable();
            // A missing throwable or a null message gives an empty toast instead of a crash.
            String localizedMessage = throwable == null ? null : throwable.getLocalizedMessage();
            ContextUtilsKt.longToastText(context, localizedMessage == null ? "" : localizedMessage);
        } else {
            // Any other non-null subtype gets no reaction beyond the log line above.
            if (error == null) {
                Timber.e("Received error is null");
            }
        }
    }
}
