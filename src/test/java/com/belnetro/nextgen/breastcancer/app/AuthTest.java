/*
 * Drives sign-in, registration, password reset and the contact link through the real screens under
 * Robolectric, against a ServiceStub that is started before each test and stopped after it. Tests
 * seed users straight into the stub's user map. They then check the results through that map, the
 * stub's code map, the static AppSession fields and the offline preferences. Steps that wait for a
 * network reply poll with TestSupport.waitFor, while a check made right after a click relies on
 * the screen reacting at once. goOffline switches the steps after it onto the offline paths.
 */
package com.belnetro.nextgen.breastcancer.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.inputmethod.CompletionInfo;
import android.widget.ListAdapter;
import android.widget.MultiAutoCompleteTextView;

import com.belnetro.nextgen.breastcancer.app.AddNewActivity.ForgotPasswordActivity;
import com.belnetro.nextgen.breastcancer.app.AddNewActivity.Login_Activity;
import com.belnetro.nextgen.breastcancer.app.AddNewActivity.MainActivityVideoPlayer;
import com.belnetro.nextgen.breastcancer.app.AddNewActivity.OtpVeryfyActivity;
import com.belnetro.nextgen.breastcancer.app.AddNewActivity.RegistrationActivity;

import app.support.AppSession;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stub.ServiceStub;

/** Sign-in (online, offline), registration and password reset, driven through the screens against the stub. */
@RunWith(RobolectricTestRunner.class)
public class AuthTest {

    /**
     * A fresh stub per test keeps users added or registered in one test out of the others.
     */
    private ServiceStub stub;

    @Before
    public void startService() throws Exception {
        stub = TestSupport.startService();
    }

    @After
    public void stopService() {
        TestSupport.stopService(stub);
    }

    /**
     * Seeds a user keyed by login id, with the fixed user id "7" and the name, mobile and city
     * that the sign-in and reset tests assert. Adding the same id again replaces the entry.
     */
    private void addUser(String loginId, String password) {
        Map<String, String> user = new HashMap<>();
        user.put("userId", "7");
        user.put("loginId", loginId);
        user.put("password", password);
        user.put("userName", "Asha Rao");
        user.put("mobileNo", "9800000001");
        user.put("cityName", "Pune");
        stub.users.put(loginId, user);
    }

    private static Login_Activity signIn(String loginId, String password) {
        // Each call builds a new login screen; setup() runs create, start and resume before
        // typing. The method returns right after the click, so callers still have to check for the
        // started activity or the toast.
        Login_Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();
        login.userNameEdit.setText(loginId);
        login.passwordEdit.setText(password);
        login.loginButton.performClick();
        return login;
    }

    private static void assertOpensVideo(Login_Activity login) {
        // Takes the next activity the login screen started and requires that it be the video
        // player.
        Intent next = TestSupport.nextStarted(login);
        assertNotNull(next);
        assertEquals(MainActivityVideoPlayer.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Types the start of a name into a suggestion field and picks the suggestion as the keyboard does. Robolectric's
     * window never reports itself visible to the field, so the field does not open its list by itself: the test opens it
     * once the typed text has filtered it.
     */
    private static void choose(MultiAutoCompleteTextView field, String typed, String suggestion) {
        field.requestFocus();
        field.append(typed);
        ListAdapter shown = field.getAdapter();
        // Waits for the typed text to filter the list: every item must start with the typed text
        // and at least one must remain. For example, after "Ind" only names beginning "Ind" may be
        // left.
        assertTrue(TestSupport.waitFor(() -> {
            for (int i = 0; i < shown.getCount(); i++) {
                if (!String.valueOf(shown.getItem(i)).startsWith(typed)) return false;
            }
            return shown.getCount() > 0;
        }));
        field.showDropDown();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // a frame lays the list out
        // The position passed on must be the suggestion's index in the filtered list, so it is
        // found by scanning the items shown.
        int position = 0;
        while (!suggestion.equals(shown.getItem(position))) position++;
        // This is the call a keyboard makes when the user picks a completion, so the field takes
        // the suggestion as if it had been chosen.
        field.onCommitCompletion(new CompletionInfo(position, position, suggestion));
    }

    @Test
    public void onlineSignInFillsTheSessionAndOpensTheVideo() {
        addUser("asha", "s3cret");
        Login_Activity login = signIn("asha", "s3cret");

        assertOpensVideo(login);
        // The session fields come from the seeded user, which shows the online reply filled them.
        assertEquals("7", AppSession.userId);
        assertEquals("Asha Rao", AppSession.userName);
        assertEquals("Pune", AppSession.city);
        // Online sign-in saves the login id and user id in "Offline_login", and the offline
        // sign-in later depends on them.
        SharedPreferences offline = login.getSharedPreferences("Offline_login", Context.MODE_PRIVATE);
        assertEquals("asha", offline.getString("Username", null));
        assertEquals("7", offline.getString("UserInfo_id", null));
        // The access key is awaited because it is set only after a later asynchronous step, not by
        // the sign-in click itself.
        assertTrue(TestSupport.waitFor(() -> login.awsAccessKey != null));
    }

    @Test
    public void offlineSignInTakesTheCredentialsOfTheLastOnlineSignIn() {
        addUser("asha", "s3cret");
        Login_Activity online = signIn("asha", "s3cret");
        assertOpensVideo(online);
        // The test requires only that neither preference set holds the password as typed.
        assertNotEquals("s3cret", online.getSharedPreferences("Offline_login", Context.MODE_PRIVATE).getString("Password", null));
        assertNotEquals("s3cret", PreferenceManager.getDefaultSharedPreferences(online).getString("Password", null));
        // Clearing the user id means the offline check below can pass only if the offline path
        // sets it again.
        AppSession.userId = null;

        TestSupport.goOffline();
        assertOpensVideo(signIn("asha", "s3cret"));
        assertEquals("7", AppSession.userId);

        AppSession.userId = null;
        // Both a wrong password and one differing only in letter case are refused, so the offline
        // comparison is case-sensitive. The toast is read with no wait, so the offline refusal
        // happens at once.
        for (String guess : new String[]{"guess", "S3CRET"}) {
            Login_Activity wrong = signIn("asha", guess);
            assertEquals(wrong.getString(R.string.wrong_credential), ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(wrong).getNextStartedActivity());
        }
        // Neither refused attempt left a user id in the session.
        assertNull(AppSession.userId);
    }

    @Test
    public void registrationStoresTheUserWhoCanThenSignIn() {
        Login_Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();
        login.registrationButton.performClick();
        RegistrationActivity registration = Robolectric.buildActivity(RegistrationActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        registration.loginIdEditText.setText("meera");
        registration.passwordEditText.setText("pune123");
        registration.usernameEditText.setText("Meera Joshi");
        registration.mobileEditText.setText("9800000002");
        registration.emailEditText.setText("meera@clinic.test");

        // The picks go country, state, city. Before each pick, the test asserts that the next list
        // already holds the name about to be chosen.
        choose(registration.countryInput, "Ind", "India");
        assertTrue(Arrays.asList(registration.stateNames).contains("Maharashtra"));
        choose(registration.stateInput, "Mah", "Maharashtra");
        assertTrue(Arrays.asList(registration.cityNames).contains("Pune"));
        choose(registration.cityInput, "Pu", "Pune");
        registration.findViewById(R.id.btn_signin_login).performClick();

        // The screen closes only after the stub's asynchronous reply, so the test polls for that.
        assertTrue(TestSupport.waitFor(registration::isFinishing));
        assertEquals("Registered meera", ShadowToast.getTextOfLatestToast());
        // The stub stored the fields exactly as typed and picked.
        Map<String, String> user = stub.users.get("meera");
        assertEquals("pune123", user.get("password"));
        assertEquals("India", user.get("countryName"));
        assertEquals("Maharashtra", user.get("stateName"));
        assertEquals("Pune", user.get("cityName"));
        assertOpensVideo(signIn("meera", "pune123"));
    }

    @Test
    public void forgotPasswordSetsANewPasswordThatSignsIn() {
        addUser("asha", "s3cret");
        Login_Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();
        login.userNameEdit.setText("asha");
        login.forgotPasswordButton.performClick();
        Intent toForgot = shadowOf(login).getNextStartedActivity();
        // The forgot button passes the login screen's typed user name under "login_id".
        assertEquals("asha", toForgot.getStringExtra("login_id"));

        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class, toForgot).setup().get();
        forgot.sendCodeButton.performClick();
        Intent toOtp = TestSupport.nextStarted(forgot);
        assertEquals(OtpVeryfyActivity.class.getName(), toOtp.getComponent().getClassName());
        // The code screen receives the id under a different key, "loginId".
        assertEquals("asha", toOtp.getStringExtra("loginId"));
        // The session holds the code the stub issued and the seeded mobile number, so the test can
        // type the code in.
        assertEquals(stub.otps.get("asha"), AppSession.otp);
        assertEquals("9800000001", AppSession.mobileNumber);

        OtpVeryfyActivity otp = Robolectric.buildActivity(OtpVeryfyActivity.class, toOtp).setup().get();
        otp.otpField.setText(AppSession.otp);
        otp.currentPasswordField.setText("n3wpass");
        otp.confirmPasswordField.setText("n3wpass");
        // A matching code and two equal passwords change the stub's password, return to login and
        // close the code screen.
        otp.findViewById(R.id.btn_otp_submit).performClick();

        Intent back = TestSupport.nextStarted(otp);
        assertEquals(Login_Activity.class.getName(), back.getComponent().getClassName());
        assertEquals("n3wpass", stub.users.get("asha").get("password"));
        assertEquals("Password changed for asha", ShadowToast.getTextOfLatestToast());
        assertTrue(otp.isFinishing());
        // Signing in with the new password proves the change reached the stub.
        assertOpensVideo(signIn("asha", "n3wpass"));
    }

    @Test
    public void contactUsOpensTheBrowser() {
        Login_Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();
        login.contactUsText.performClick();

        Intent view = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Only the scheme is checked, and the prefix "http" covers both http and https.
        assertTrue(view.getData().getScheme().startsWith("http"));
    }

    @Test
    public void signInChecksUserNameThenPassword() {
        Login_Activity login = signIn("", "");
        // With both fields empty, only the user name gets an error, so the password is checked
        // only after the user name passes.
        assertEquals(login.getString(R.string.enter_user_name), String.valueOf(login.userNameEdit.getError()));
        assertNull(login.passwordEdit.getError());

        login.userNameEdit.setText("asha");
        login.loginButton.performClick();
        assertEquals(login.getString(R.string.enter_password), String.valueOf(login.passwordEdit.getError()));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void signInRefusesAWrongPasswordAndAnUnknownOfflineUser() {
        addUser("asha", "s3cret");
        Login_Activity online = signIn("asha", "guess");
        String wrongCredential = online.getString(R.string.wrong_credential);
        // The online refusal arrives with the stub's reply, so it is awaited.
        assertTrue(TestSupport.waitFor(() -> wrongCredential.equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(online).getNextStartedActivity());

        TestSupport.goOffline();
        // The offline refusal comes despite the right password, because the online attempt above
        // failed and so left no saved credentials for this id.
        Login_Activity offline = signIn("asha", "s3cret");
        assertEquals(wrongCredential, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(offline).getNextStartedActivity());
    }

    @Test
    public void registrationFlagsTheFirstEmptyFieldAndNeedsTheNetwork() {
        RegistrationActivity registration = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        registration.findViewById(R.id.btn_signin_login).performClick();
        // On an empty form the login id is flagged first.
        assertEquals(registration.getString(R.string.enter_login_id), String.valueOf(registration.loginIdEditText.getError()));

        registration.loginIdEditText.setText("meera");
        registration.passwordEditText.setText("pune123");
        registration.emailEditText.setText("meera@clinic.test");
        registration.findViewById(R.id.btn_signin_login).performClick();
        // Mobile is still empty but gets no error, so only the first empty field in form order is
        // flagged on each click.
        assertEquals(registration.getString(R.string.enter_user_name), String.valueOf(registration.usernameEditText.getError()));
        assertNull(registration.mobileEditText.getError());
        assertNull(registration.emailEditText.getError());

        TestSupport.goOffline();
        // Offline, the click shows the network-error dialog even though the user name is still
        // empty, and no user reaches the stub.
        registration.findViewById(R.id.btn_signin_login).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(registration.getString(R.string.networkError_Message), shadowOf(dialog).getMessage().toString());
        assertTrue(stub.users.isEmpty());
    }

    @Test
    public void passwordResetRefusesAnUnknownIdAndBadCodeOrPasswords() {
        Intent toForgot = new Intent().putExtra("login_id", "nobody");
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class, toForgot).setup().get();
        forgot.sendCodeButton.performClick();
        assertTrue(TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        // The stub's error text for an unknown id is shown as a toast, and the screen neither
        // moves on nor closes.
        assertEquals("Unknown login id nobody", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(forgot).getNextStartedActivity());
        assertFalse(forgot.isFinishing());

        // Putting the expected code straight into the session lets the code screen be checked
        // without requesting a code.
        AppSession.otp = "123456";
        OtpVeryfyActivity otp = Robolectric.buildActivity(OtpVeryfyActivity.class,
                new Intent().putExtra("loginId", "asha")).setup().get();
        otp.findViewById(R.id.btn_otp_submit).performClick();
        // Each click flags one field in turn: empty code, wrong code, empty new password, then a
        // mismatched confirmation.
        assertEquals(otp.getString(R.string.enter_otp_number), String.valueOf(otp.otpField.getError()));
        otp.otpField.setText("654321");
        otp.findViewById(R.id.btn_otp_submit).performClick();
        assertEquals(otp.getString(R.string.enter_valid_otp), String.valueOf(otp.otpField.getError()));
        otp.otpField.setText("123456");
        otp.findViewById(R.id.btn_otp_submit).performClick();
        assertEquals(otp.getString(R.string.new_password), String.valueOf(otp.currentPasswordField.getError()));
        otp.currentPasswordField.setText("n3wpass");
        // The confirmation differs from the new password by one trailing letter.
        otp.confirmPasswordField.setText("n3wpasss");
        otp.findViewById(R.id.btn_otp_submit).performClick();
        assertEquals(otp.getString(R.string.conform_password), String.valueOf(otp.confirmPasswordField.getError()));
        // None of the refused submits started another screen.
        assertNull(shadowOf(otp).getNextStartedActivity());
    }
}
