package com.galvedex.fooddriver;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * The start command (scripts/start.sh; not a test, so `mvn test` leaves it out): starts the backend
 * stand-in with its sample data and runs the app in Robolectric as a phone starts it, the manifest's
 * application and then its launcher activity. Each screen the app goes to is started in turn; each
 * one is printed and drawn (native graphics) into target/screens/N-Name.png once it has started the
 * next screen or has been quiet for start.quietMs (default 8 s), waiting for the rider.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    private static final long QUIET_MS = Long.getLong("start.quietMs", 8000);
    private static final File SCREENS = new File("target/screens");

    @BeforeClass
    public static void startBackend() {
        BackendStandIn.start();
    }

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        say("Application " + app.getClass().getName() + ", backend stand-in at " + System.getProperty(BackendStandIn.SERVER_URL));
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) throw new IllegalStateException("the manifest has no launcher activity");
        for (int n = 1; intent != null; n++) {
            if (intent.getComponent() == null) {
                say("The app leaves for another app: " + intent);
                break;
            }
            Activity activity = AppDriver.launch(intent);
            Intent next = AppDriver.awaitStarted(QUIET_MS);
            String name = n + "-" + activity.getClass().getSimpleName();
            File picture = AppDriver.savePicture(activity.getWindow().getDecorView(), new File(SCREENS, name + ".png"));
            say("Screen " + n + ": " + activity.getClass().getName() + " (picture: " + picture + ")");
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                picture = AppDriver.savePicture(dialog.getWindow().getDecorView(), new File(SCREENS, name + "-dialog.png"));
                say("  with a dialog open (picture: " + picture + ")");
            }
            if (next == null) say("  waits for the rider");
            intent = next;
        }
    }

    private static void say(String line) {
        System.out.println(line);
    }
}
