/*
 * Checks under Robolectric that the manifest's launcher entry is SplashActivity, and that
 * launching it starts LoginActivity and finishes the splash. BackendStandIn.start() runs once
 * before the class so the splash's calls have a server to answer them.
 */
package com.galvedex.fooddriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.galvedex.fooddriver.ui.authentication.login.LoginActivity;
import com.galvedex.fooddriver.ui.authentication.splash.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app starts from its manifest and the splash goes on to login while the version is current. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @BeforeClass
    public static void backend() {
        BackendStandIn.start();
    }

    @Test
    public void startsFromTheManifestAndGoesToLogin() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof FoodApplication);
        // getLaunchIntentForPackage reads the manifest's MAIN/LAUNCHER activity, so this checks
        // the manifest entry rather than a class the test picks.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());

        Activity splash = AppDriver.launch(launcher);
        // The intent of the next activity the app starts, waited for up to 15000 ms rather than
        // checked once right after launch.
        Intent next = AppDriver.awaitStarted(15000);

        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The splash must have called finish() rather than stay under login.
        assertTrue(splash.isFinishing());
    }
}
