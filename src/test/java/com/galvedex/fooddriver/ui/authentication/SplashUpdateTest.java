/*
 * Checks that when the backend config sets androidCriticalVersion to 5, the splash screen shows a
 * blocking update dialog. The backend is started once for the class with that one-field JSON and
 * stopped after all tests. The test launches the splash, waits for the dialog, taps its positive
 * button, and reads the started intents from the application's shadow.
 */
package com.galvedex.fooddriver.ui.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.galvedex.fooddriver.AppDriver;
import com.galvedex.fooddriver.BackendStandIn;
import com.galvedex.fooddriver.R;
import com.galvedex.fooddriver.ui.authentication.splash.SplashActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A critical version above 4 keeps the rider on the splash with an update dialog that opens the store. */
@RunWith(RobolectricTestRunner.class)
public class SplashUpdateTest {
    private static BackendStandIn standIn;

    @BeforeClass
    public static void backend() {
        // The backend is seeded only with the critical version field. It must be running before
        // the test launches the splash, which reads this value.
        standIn = BackendStandIn.startWith("{\"androidCriticalVersion\": 5}");
    }

    @AfterClass
    public static void stopBackend() {
        standIn.stop();
    }

    @Test
    public void criticalVersionAboveFourShowsTheUpdateDialog() {
        Activity splash = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        // The dialog appears only after the splash has heard from the backend, so the test polls
        // for up to 15 seconds instead of checking at once.
        assertTrue(AppDriver.await(() -> ShadowDialog.getLatestDialog() != null, 15000));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.showsText(dialog.getWindow().getDecorView(), splash.getString(R.string.main_label_update_required)));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper for 200 ms so that the activity started by the click is recorded
        // before it is read.
        AppDriver.runFor(200);

        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // After the view intent is started, the dialog is still showing and the splash is not
        // finishing, so the rider stays blocked. The null check shows that only one activity was
        // started.
        assertTrue(dialog.isShowing());
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
