/*
 * Launches BackgroundLocationPermissionActivity, clicks one of its two buttons (found by ids from
 * ResourceIds), and checks what the activity started and that it is finishing. BackendStandIn is
 * started once for the class.
 */
package com.galvedex.fooddriver.ui.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.galvedex.fooddriver.AppDriver;
import com.galvedex.fooddriver.BackendStandIn;
import com.galvedex.fooddriver.ResourceIds;
import com.galvedex.fooddriver.ui.authentication.locationpermission.BackgroundLocationPermissionActivity;
import com.galvedex.fooddriver.ui.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The location prompt: turn on goes to the main screen, cancel closes the app. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundLocationPermissionTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void backend() {
        BackendStandIn.start();
    }

    @Test
    public void turnOnGoesToMain() {
        Activity prompt = AppDriver.launch(new Intent(app, BackgroundLocationPermissionActivity.class));
        prompt.findViewById(ResourceIds.btnTurnOn).performClick();

        // The intent the click started must be for MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(prompt.isFinishing());
    }

    @Test
    public void cancelClosesTheApp() {
        Activity prompt = AppDriver.launch(new Intent(app, BackgroundLocationPermissionActivity.class));
        prompt.findViewById(ResourceIds.btnCancel).performClick();

        // Cancel starts no activity, so finishing the prompt leaves nothing after it.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(prompt.isFinishing());
    }
}
