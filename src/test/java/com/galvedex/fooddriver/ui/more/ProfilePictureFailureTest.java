package com.galvedex.fooddriver.ui.more;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.galvedex.fooddriver.AppDriver;
import com.galvedex.fooddriver.BackendStandIn;
import com.galvedex.fooddriver.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** With the server gone the upload fails: the error is shown, and the picture and the result stay. */
@RunWith(RobolectricTestRunner.class)
public class ProfilePictureFailureTest {
    private static BackendStandIn standIn;

    @BeforeClass
    public static void backend() {
        standIn = BackendStandIn.startWith("{}");
    }

    @Test
    public void aFailedUploadLeavesThePicture() throws Exception {
        Activity screen = ProfilePicturePicker.openProfile();
        // The drawable instance is kept so the test can later check that it was never replaced.
        Drawable picture = ((ImageView) screen.findViewById(R.id.ivProfile)).getDrawable();
        // Stopped after the profile has loaded but before the pick, so only the upload meets a
        // dead server.
        standIn.stop();
        ProfilePicturePicker.pickPhoto(screen);

        // Compressing and uploading can take a while; up to 15 s is allowed for the error toast.
        assertTrue(AppDriver.await(() -> ShadowToast.getLatestToast() != null, 15000));
        // The upload's connection error, not the compression's generic message.
        assertNotEquals(screen.getString(R.string.message_something_went_wrong), ShadowToast.getTextOfLatestToast());
        // Gives any late handling of the failure time to run before the picture and result are
        // checked.
        AppDriver.runFor(500);
        // assertSame requires the very same Drawable object, not just an equal image.
        assertSame(picture, ((ImageView) screen.findViewById(R.id.ivProfile)).getDrawable());
        // RESULT_OK would tell the caller the picture changed.
        assertNotEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
