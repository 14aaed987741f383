/*
 * Shared helper for the profile picture tests. openProfile clears FileProvider's static path
 * cache, logs in, grants the camera and storage permissions and launches the profile screen.
 * pickPhoto must be called afterwards on that screen. It taps the update button, takes the picker
 * request the screen started, writes a blue 800×600 JPEG to the screen's cache folder, and returns
 * it as the picker's answer.
 */
package com.galvedex.fooddriver.ui.more;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.galvedex.fooddriver.AppDriver;
import com.galvedex.fooddriver.R;
import com.galvedex.fooddriver.RiderSession;
import com.galvedex.fooddriver.ui.profile.ProfileActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Opens the profile with the media permissions held and answers its image picker with a new photo. */
final class ProfilePicturePicker {
    /**
     * Only static helpers; instances are never needed.
     */
    private ProfilePicturePicker() {
    }

    static Activity openProfile() {
        // FileProvider keeps each authority's paths in a static map, which outlives one test's data folder.
        try {
            // sCache is a private static field, so reflection is the only way to reach and clear
            // it before each test.
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            // A missing field would make every later step meaningless, so the test fails at once.
            throw new IllegalStateException(e);
        }
        RiderSession.logIn();
        // Granted up front so the screen goes straight to its picker without asking for
        // permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity screen = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class));
        // Lets the profile's own loading finish before the caller acts on the screen.
        AppDriver.runFor(1000);
        return screen;
    }

    static void pickPhoto(Activity screen) throws IOException {
        screen.findViewById(R.id.btnUpdatePicture).performClick();
        // The picker is started for a result; its recorded intent is needed later to route the
        // answer back to the same request.
        ShadowActivity.IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
        File photo = new File(screen.getCacheDir(), "gallery.jpg");
        // A solid-colour 800×600 bitmap gives the screen a real JPEG of ordinary size to compress.
        Bitmap bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // The stream is closed by try-with-resources before the file is handed over, so the
            // screen reads a complete JPEG.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Answers the recorded picker request with OK and the photo's file URI, as a gallery app
        // would.
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }
}
