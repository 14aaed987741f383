package com.galvedex.fooddriver.ui.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.galvedex.fooddriver.AppDriver;
import com.galvedex.fooddriver.BackendStandIn;
import com.galvedex.fooddriver.R;
import com.google.gson.JsonElement;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A picked photo is compressed, uploaded and set as the rider's picture. */
@RunWith(RobolectricTestRunner.class)
public class ProfilePictureTest {
    /**
     * Started once for the class and stopped after it.
     */
    private static BackendStandIn standIn;

    @BeforeClass
    public static void backend() {
        standIn = BackendStandIn.startWith("{}");
    }

    @AfterClass
    public static void stop() {
        standIn.stop();
    }

    @Test
    public void aPickedPhotoBecomesThePicture() throws Exception {
        // openProfile must come first; pickPhoto acts on the screen it returns.
        Activity screen = ProfilePicturePicker.openProfile();
        ProfilePicturePicker.pickPhoto(screen);

        assertTrue(AppDriver.await(() -> shadowOf(screen).getResultCode() == Activity.RESULT_OK, 15000));
        // The rider's imageId must now point at a stored file.
        JsonElement imageId = standIn.state().getAsJsonArray("riders").get(0).getAsJsonObject().get("imageId");
        assertFalse(imageId.isJsonNull());
        assertEquals(imageId.getAsLong(), standIn.state().getAsJsonArray("files").get(0).getAsJsonObject().get("id").getAsLong());
        // The success message is looked for anywhere in the window, however the screen chose to
        // show it.
        assertTrue(AppDriver.showsText(screen.getWindow().getDecorView(), screen.getString(R.string.profile_message_profile_picture_updated)));
    }
}
