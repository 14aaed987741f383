/*
 * Shared completion listener for removing location updates; it logs at info level once the removal
 * task finishes, whether it succeeded or failed.
 */
package com.galvedex.fooddriver.helpers;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import timber.log.Timber;

final class StopCallback implements OnCompleteListener<Void> {

    public static final StopCallback instance = new StopCallback();

    @Override
    public final void onComplete(Task<Void> task) {
        Timber.i("Location updates stopped");
    }

}
