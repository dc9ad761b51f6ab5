/*
 * Builds the launch activity under Robolectric and checks that it is the sign-in screen, with its
 * user and password fields, its sign-in, registration and forgotten-password buttons and its
 * label, and that the device id it records falls back to Settings.Secure.ANDROID_ID.
 */
package com.belnetro.nextgen.breastcancer.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.belnetro.nextgen.breastcancer.app.AddNewActivity.Login_Activity;

import app.support.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensOnTheSignInScreen() {
        Context context = RuntimeEnvironment.getApplication();
        // Set before the activity is built, so the fallback id has a known value to compare at the
        // end.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        // Withholding the phone-state permission is what sends the app to the fallback id.
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
        Login_Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();

        assertTrue(login.findViewById(R.id.edt_user_login) instanceof EditText);
        assertTrue(login.findViewById(R.id.edt_pwd_login) instanceof EditText);
        assertEquals("Sign in", ((Button) login.findViewById(R.id.btn_signin_login)).getText().toString());
        // setup() takes the activity through resume to visible, so isShown can be true here.
        assertTrue(login.findViewById(R.id.btn_registration).isShown());
        assertTrue(login.findViewById(R.id.btn_forget_pwd).isShown());
        assertTrue(((TextView) login.findViewById(R.id.textView2)).getText().toString().endsWith(" 1.0"));
        assertEquals("a1b2c3", AppUtils.imei);   // the device id stored with each case, when the phone's id is refused
    }
}
