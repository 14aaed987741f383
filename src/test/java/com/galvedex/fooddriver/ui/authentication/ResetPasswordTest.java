/*
 * Drives ResetPasswordActivity through requestCode: it picks country code 65, types the phone
 * number, clicks reset, and waits for the view of ResetPasswordVerificationFragment. The code the
 * server sent is read back from BackendStandIn's codes under CODE_KEY, and the first rider's
 * password from its riders, so the tests can enter the real code and check the server's state
 * afterwards. The countdown tests move the paused main looper forward by fixed durations instead
 * of waiting in real time. The refused inputs share assertRefused, which fills both fields, clicks
 * reset, and waits for the message in the view tree.
 */
package com.galvedex.fooddriver.ui.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galvedex.fooddriver.AppDriver;
import com.galvedex.fooddriver.BackendStandIn;
import com.galvedex.fooddriver.R;
import com.galvedex.fooddriver.ui.authentication.resetpassword.ResetPasswordActivity;
import com.hbb20.CountryCodePicker;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Forgot password: the code sent to the phone, the countdown and resend, the reset and its refused inputs. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {
    /**
     * The key of the sent code in the server's codes: the country code, a dash, then the phone
     * number that requestCode enters.
     */
    private static final String CODE_KEY = "65-91234567";
    private static BackendStandIn standIn; // its own: the reset changes the rider's password
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void backend() {
        standIn = BackendStandIn.startWith("{}");
    }

    @AfterClass
    public static void stopBackend() {
        standIn.stop();
    }

    /** Step one through the app: the verification fragment is open over the content. */
    private View requestCode(FragmentActivity[] activity) {
        FragmentActivity reset = (FragmentActivity) AppDriver.launch(new Intent(app, ResetPasswordActivity.class));
        // activity is a one-element array so the launched activity can be handed back along with
        // the verification view.
        activity[0] = reset;
        ((CountryCodePicker) reset.findViewById(R.id.countryCodePicker)).setCountryForPhoneCode(65);
        ((EditText) reset.findViewById(R.id.etPhoneNumber)).setText("91234567");
        reset.findViewById(R.id.fabReset).performClick();
        // Waits both for the fragment and for its view, since a fragment can be added before its
        // view exists.
        assertTrue(AppDriver.await(() -> fragment(reset) != null && fragment(reset).getView() != null, 15000));
        return fragment(reset).getView();
    }

    private static Fragment fragment(FragmentActivity activity) {
        // Found by tag; null until the app has added the fragment.
        return activity.getSupportFragmentManager().findFragmentByTag("ResetPasswordVerificationFragment");
    }

    private String code() {
        return standIn.state().getAsJsonObject("codes").get(CODE_KEY).getAsString();
    }

    private String password() {
        // The first rider's password as the server holds it, which the reset changes.
        return standIn.state().getAsJsonArray("riders").get(0).getAsJsonObject().get("password").getAsString();
    }

    @Test
    public void sendsACodeAndOpensTheVerification() {
        FragmentActivity[] reset = new FragmentActivity[1];
        View verification = requestCode(reset);

        assertTrue(AppDriver.showsText(reset[0].getWindow().getDecorView(), reset[0].getString(R.string.reset_password_message_reset_password_otp_sent)));
        assertNotNull(code());
        // The message shows the country code and phone number joined together: 65 and 91234567
        // give 6591234567.
        assertTrue(((TextView) verification.findViewById(R.id.tvLabelMessage)).getText().toString().contains("6591234567"));
    }

    @Test
    public void countsDownThenResendsAndCountsAgain() {
        View verification = requestCode(new FragmentActivity[1]);
        TextView countdown = verification.findViewById(R.id.tvResendCountdown);
        View resend = verification.findViewById(R.id.btnResendCode);
        // Right after the code is sent, the countdown reads 00:59 and resend is disabled.
        assertEquals("00:59", countdown.getText().toString());
        assertFalse(resend.isEnabled());

        // 61 seconds on the main looper take the countdown past zero: resend becomes enabled and
        // the countdown is hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(resend.isEnabled());
        assertEquals(View.GONE, countdown.getVisibility());

        resend.performClick();
        String sent = app.getString(R.string.reset_password_message_verification_code_sent);
        assertTrue(AppDriver.await(() -> AppDriver.showsText(verification.getRootView(), sent), 15000));
        // After the sent message appears, 200 ms more let the new countdown start before the
        // checks.
        AppDriver.runFor(200);
        assertFalse(resend.isEnabled());
        assertEquals(View.VISIBLE, countdown.getVisibility());
    }

    @Test
    public void aRebuiltViewCountsDownOnce() {
        FragmentActivity[] reset = new FragmentActivity[1];
        requestCode(reset);
        // 30 seconds pass before the view is rebuilt.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));

        // The view is destroyed and made again while the fragment's view model lives on, as on rotation.
        Fragment verification = fragment(reset[0]);
        reset[0].getSupportFragmentManager().beginTransaction().detach(verification).commitNow();
        // Detaching and attaching destroys the fragment's view and creates it again while the
        // fragment itself stays.
        reset[0].getSupportFragmentManager().beginTransaction().attach(verification).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        // With the earlier 30, 61 seconds have passed since the code was sent when the rebuilt
        // view's resend button is checked.
        assertFalse(verification.requireView().findViewById(R.id.btnResendCode).isEnabled());
    }

    @Test
    public void resetsThePasswordAndClosesBackToLogin() {
        FragmentActivity[] reset = new FragmentActivity[1];
        View verification = requestCode(reset);
        ((EditText) verification.findViewById(R.id.etVerificationCode)).setText(code());
        ((EditText) verification.findViewById(R.id.etPassword)).setText("newpass1");
        // Sends the code read from the server together with an eight-character password.
        verification.findViewById(R.id.btnResetPassword).performClick();

        // Waits for the activity to finish, which follows a successful reset.
        assertTrue(AppDriver.await(() -> reset[0].isFinishing(), 15000));
        assertEquals(app.getString(R.string.reset_password_message_password_reset_successfully), ShadowToast.getTextOfLatestToast());
        // The server now holds the new password for the first rider.
        assertEquals("newpass1", password());
    }

    @Test
    public void refusedInputsShowTheirMessagesAndSendNothing() {
        FragmentActivity[] reset = new FragmentActivity[1];
        View verification = requestCode(reset);
        String code = code();
        // The current code and password are kept to show at the end that nothing reached the
        // server.
        String password = password();
        assertRefused(verification, "", "newpass1", R.string.error_verification_code_empty);
        // A two-digit code is refused for its length.
        assertRefused(verification, "12", "newpass1", R.string.error_verification_code_invalid_length);
        // Three spaces count as an empty password.
        assertRefused(verification, code, "   ", R.string.error_new_password_empty);
        assertRefused(verification, code, "abc", R.string.error_new_password_invalid_length);
        // Passwords of 3 and 16 characters are both refused for length, while the 8-character
        // newpass1 above is accepted.
        assertRefused(verification, code, "abcdefghijklmnop", R.string.error_new_password_invalid_length);

        // With no active network, a valid code and password are refused with the connection
        // message.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ((EditText) verification.findViewById(R.id.etPassword)).setText("newpass1");
        verification.findViewById(R.id.btnResetPassword).performClick();
        assertEquals(app.getString(R.string.connection_error_message), ShadowToast.getTextOfLatestToast());

        // 500 ms for anything sent to take effect, before checking that the activity stayed open
        // and the server's code and password are unchanged.
        AppDriver.runFor(500);
        assertFalse(reset[0].isFinishing());
        assertEquals(code, code());
        assertEquals(password, password());
    }

    private void assertRefused(View verification, String code, String password, int message) {
        ((EditText) verification.findViewById(R.id.etVerificationCode)).setText(code);
        ((EditText) verification.findViewById(R.id.etPassword)).setText(password);
        verification.findViewById(R.id.btnResetPassword).performClick();
        String text = app.getString(message);
        // The expected text is the failure message, and the wait for it to appear in the view tree
        // lasts up to 5000 ms.
        assertTrue(text, AppDriver.await(() -> AppDriver.showsText(verification.getRootView(), text), 5000));
    }
}
