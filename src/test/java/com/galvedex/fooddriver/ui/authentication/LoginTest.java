/*
 * Fills LoginActivity's country picker, phone and password fields and clicks the login button
 * through logIn, then follows what the app starts, shows and sends. BackendStandIn starts once for
 * the class and is kept so the tests can read its state: the session count before and after
 * refused logins, and the device token stored for the first rider. The refused cases share
 * assertRefused, which waits for the message to appear in the window and then checks that nothing
 * started and no session was created.
 */
package com.galvedex.fooddriver.ui.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.galvedex.fooddriver.AppDriver;
import com.galvedex.fooddriver.BackendStandIn;
import com.galvedex.fooddriver.R;
import com.galvedex.fooddriver.ui.authentication.locationpermission.BackgroundLocationPermissionActivity;
import com.galvedex.fooddriver.ui.authentication.login.LoginActivity;
import com.galvedex.fooddriver.ui.main.MainActivity;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;
import com.hbb20.CountryCodePicker;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Log in with the sample rider against the backend stand-in, the refused inputs, and the stored session. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static BackendStandIn standIn;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void backend() {
        standIn = BackendStandIn.start();
    }

    private Activity logIn(String phone, String password) {
        // Each call launches a new LoginActivity, so input from one call never carries into the
        // next.
        Activity login = AppDriver.launch(new Intent(app, LoginActivity.class));
        ((CountryCodePicker) login.findViewById(R.id.countryCodePicker)).setCountryForPhoneCode(65);
        ((EditText) login.findViewById(R.id.etPhoneNumber)).setText(phone);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.fabLogin).performClick();
        // Returns right after the click; callers wait for the outcome themselves.
        return login;
    }

    private int sessions() {
        // The server's count of sessions, which a refused login must leave unchanged.
        return standIn.state().get("sessions").getAsInt();
    }

    @Test
    public void logInSendsThePushTokenAndGoesOn() {
        Activity login = logIn("91234567", "secret123");
        Intent next = AppDriver.awaitStarted(15000);

        assertEquals(BackgroundLocationPermissionActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        JsonObject rider = standIn.state().getAsJsonArray("riders").get(0).getAsJsonObject();
        // The token the Firebase library gives in this test run; the server must have stored the
        // same string as the rider's deviceToken.
        String token = FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
        assertEquals(token, rider.get("deviceToken").getAsString());
    }

    @Test
    public void storedSessionGoesStraightOn() {
        logIn("91234567", "secret123");
        AppDriver.awaitStarted(15000);
        // With fine location granted, a stored session leads to MainActivity instead of the
        // location prompt seen after the first login.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        // A new LoginActivity finds the stored session and moves on without the form being used.
        Activity again = AppDriver.launch(new Intent(app, LoginActivity.class));

        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServersErrorAndKeepsTheForm() {
        int before = sessions();
        Activity login = logIn("91234567", "not-the-password");

        // Polls for up to 15000 ms until the toast shows the server's own error text.
        assertTrue(AppDriver.await(() -> "Wrong phone number or password".equals(ShadowToast.getTextOfLatestToast()), 15000));
        assertEquals(before, sessions());
        // The typed phone number stays in the form.
        assertEquals("91234567", ((EditText) login.findViewById(R.id.etPhoneNumber)).getText().toString());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void emptyPhoneIsRefused() {
        // Two spaces are refused as an empty phone number.
        assertRefused("  ", "secret123", R.string.error_phone_number_empty);
    }

    @Test
    public void emptyPasswordIsRefused() {
        assertRefused("91234567", "", R.string.error_password_empty);
    }

    @Test
    public void noNetworkIsRefused() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network must make the login fail with the connection message.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertRefused("91234567", "secret123", R.string.connection_error_message);
    }

    private void assertRefused(String phone, String password, int message) {
        int before = sessions();
        Activity login = logIn(phone, password);
        // Polls for up to 5000 ms until the message text appears anywhere in the activity's view
        // tree.
        assertTrue(AppDriver.await(() -> AppDriver.showsText(login.getWindow().getDecorView(), login.getString(message)), 5000));
        // Another 500 ms, so any request started despite the message would have time to start a
        // screen or add a session before the checks.
        AppDriver.runFor(500);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(before, sessions());
    }

    @Test
    public void imeDoneHidesTheKeyboardAndPickerSetsThePhonePadding() {
        Activity login = AppDriver.launch(new Intent(app, LoginActivity.class));
        EditText password = login.findViewById(R.id.etPassword);
        password.requestFocus();
        InputMethodManager keyboard = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown first, so that hiding it on DONE can be observed.
        keyboard.showSoftInput(password, 0);

        password.onEditorAction(EditorInfo.IME_ACTION_DONE);

        assertFalse(password.hasFocus());
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        View picker = login.findViewById(R.id.countryCodePicker);
        // The phone field's start padding must equal the country picker's width.
        assertEquals(picker.getWidth(), login.findViewById(R.id.etPhoneNumber).getPaddingStart());
    }
}
