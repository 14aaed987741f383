/*
 * Launches several account screens against one BackendStandIn started with an empty seed and
 * checks each screen against the backend's JSON state. Most tests log in through RiderSession
 * first. rider() reads a field of the first rider in state(), pickDate() drives the calendar's
 * date picker, and changePassword() fills in and submits the password form. The password test sets
 * the password back at the end, so later logins still work with RiderSession.PASSWORD.
 */
package com.galvedex.fooddriver.ui.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.galvedex.fooddriver.AppDriver;
import com.galvedex.fooddriver.BackendStandIn;
import com.galvedex.fooddriver.R;
import com.galvedex.fooddriver.RiderSession;
import com.galvedex.fooddriver.ui.changeLanguage.ChangeLanguageActivity;
import com.galvedex.fooddriver.ui.changepassword.ChangePasswordActivity;
import com.galvedex.fooddriver.ui.inbox.InboxMessageActivity;
import com.galvedex.fooddriver.ui.loginhistory.LoginHistoryActivity;
import com.galvedex.fooddriver.ui.main.MainActivity;
import com.galvedex.fooddriver.ui.profile.ProfileActivity;
import com.galvedex.fooddriver.ui.webpage.WebPageActivity;

import app.data.source.util.LanguageManager;

import java.util.Locale;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.threeten.bp.LocalDate;

/** Login history, an inbox message, the profile, password, language and web page screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    private static BackendStandIn standIn;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void backend() {
        standIn = BackendStandIn.startWith("{}");
    }

    @AfterClass
    public static void stop() {
        standIn.stop();
    }

    private static String rider(String key) {
        // Reads only the first rider and returns the field as a string, which is what the password
        // and language checks compare against.
        return standIn.state().getAsJsonArray("riders").get(0).getAsJsonObject().get(key).getAsString();
    }

    private static void pickDate(Activity screen, LocalDate date, int button) {
        screen.findViewById(R.id.fabCalendar).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0 and LocalDate months count from 1, hence the minus one.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        // The tests pass the positive button for a past day and the neutral button with today's
        // date.
        picker.getButton(button).performClick();
    }

    @Test
    public void loginHistoryShowsTodayAndTheDateFilterNarrowsIt() {
        RiderSession.logIn();
        Activity screen = AppDriver.launch(new Intent(app, LoginHistoryActivity.class));
        RecyclerView list = screen.findViewById(R.id.rvLoginHistory);
        ViewFlipper flipper = screen.findViewById(R.id.viewFlipper);
        assertTrue(AppDriver.await(() -> list.getAdapter().getItemCount() > 0, 10000));
        // The extra 500 ms lets the layout manager place the first row, so findViewByPosition(0)
        // returns a view.
        AppDriver.runFor(500);
        TextView status = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tvStatus);
        assertEquals(app.getString(R.string.account_label_login), status.getText().toString());

        pickDate(screen, LocalDate.now().minusDays(1), DatePickerDialog.BUTTON_POSITIVE);
        // For yesterday, the flipper moves to its page 1.
        assertTrue(AppDriver.await(() -> flipper.getDisplayedChild() == 1, 10000));

        pickDate(screen, LocalDate.now(), DatePickerDialog.BUTTON_NEUTRAL);
        assertTrue(AppDriver.await(() -> flipper.getDisplayedChild() == 0 && list.getAdapter().getItemCount() > 0, 10000));
    }

    @Test
    public void inboxMessageRetriesAfterNoConnectionAndReturnsItsId() {
        RiderSession.logIn();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // Keeps the current network info, then clears it so the screen starts offline and shows
        // flipper page 3.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity screen = AppDriver.launch(new Intent(app, InboxMessageActivity.class).putExtra("EXTRA_MESSAGE_ID", "msg-2"));
        ViewFlipper flipper = screen.findViewById(R.id.viewFlipper);
        assertEquals(3, flipper.getDisplayedChild());

        // Restores the saved network before tapping retry.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        screen.findViewById(R.id.connectionErrorView).findViewById(R.id.btnError).performClick();

        assertTrue(AppDriver.await(() -> flipper.getDisplayedChild() == 0, 10000));
        assertEquals("Weekly bonus", ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());
        // Once loaded, the screen sets RESULT_OK and puts the same message id back in its result
        // intent.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("msg-2", shadowOf(screen).getResultIntent().getStringExtra("EXTRA_MESSAGE_ID"));
    }

    @Test
    public void profileShowsTheRiderAndItsPasswordRowOpensChangePassword() {
        RiderSession.logIn();
        Activity screen = AppDriver.launch(new Intent(app, ProfileActivity.class));
        assertEquals("Alex Tan", ((TextView) screen.findViewById(R.id.fullNameView).findViewById(R.id.tvValue)).getText().toString());
        assertEquals("alex.tan@rider.example", ((TextView) screen.findViewById(R.id.emailAddressView).findViewById(R.id.tvValue)).getText().toString());

        screen.findViewById(R.id.passwordView).findViewById(R.id.ivEdit).performClick();
        // The edit icon on the password row starts ChangePasswordActivity.
        assertEquals(ChangePasswordActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    private Activity changePassword(String oldPassword, String newPassword) {
        Activity screen = AppDriver.launch(new Intent(app, ChangePasswordActivity.class));
        ((EditText) screen.findViewById(R.id.etOldPassword)).setText(oldPassword);
        ((EditText) screen.findViewById(R.id.etNewPassword)).setText(newPassword);
        screen.findViewById(R.id.btnChangePassword).performClick();
        return screen;
    }

    @Test
    public void aWrongOldPasswordIsRefusedAndTheRightOneChangesIt() {
        RiderSession.logIn();
        Activity wrong = changePassword("not-the-password", "newsecret1");
        assertTrue(AppDriver.await(() -> "Old password is wrong".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertFalse(wrong.isFinishing());
        // After the refusal, the server still holds the original password.
        assertEquals(RiderSession.PASSWORD, rider("password"));

        Activity right = changePassword(RiderSession.PASSWORD, "newsecret1");
        assertTrue(AppDriver.await(right::isFinishing, 10000));
        assertEquals("newsecret1", rider("password"));
        // Changes the password back so that RiderSession.PASSWORD logs in again in the other
        // tests.
        Activity back = changePassword("newsecret1", RiderSession.PASSWORD);
        assertTrue(AppDriver.await(back::isFinishing, 10000));
    }

    @Test
    public void applyingALanguageSendsItAndRestartsMain() {
        RiderSession.logIn();
        Activity screen = AppDriver.launch(new Intent(app, ChangeLanguageActivity.class));
        RecyclerView list = screen.findViewById(R.id.rvLanguages);
        TextView apply = screen.findViewById(R.id.btnApply);
        // Apply stays disabled until a language row is chosen.
        assertFalse(apply.isEnabled());

        list.getLayoutManager().findViewByPosition(1).performClick();
        assertTrue(apply.isEnabled());
        apply.performClick();

        Intent next = AppDriver.awaitStarted(10000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The row at position 1 is the one the server records as "ms".
        assertEquals("ms", rider("language"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theSavedLanguageHoldsWhenTheAppStartsAgain() {
        // The language is saved first, then the default locale is reset and onCreate runs again.
        // The check shows that the saved value wins over the locale at start-up.
        LanguageManager.INSTANCE.saveLanguage(app, "zh");
        Locale.setDefault(Locale.ENGLISH); // a new process starts in the phone's language
        app.onCreate();

        assertEquals("zh", LanguageManager.INSTANCE.getCurrentLanguage());
    }

    @Test
    public void webPageShowsItsTitleAndLoadsItsAddress() {
        // Any launched activity serves as the context that start() needs.
        Activity host = AppDriver.launch(new Intent(app, LoginHistoryActivity.class));
        WebPageActivity.Companion.start(host, "Terms", "https://courier.example/terms?mobile=true");
        // Launches the intent that start() queued on the host.
        Activity screen = AppDriver.launch(shadowOf(host).getNextStartedActivity());

        assertEquals("Terms", ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());
        // The WebView's shadow records the last URL passed to loadUrl.
        assertEquals("https://courier.example/terms?mobile=true", shadowOf((android.webkit.WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
