package com.belnetro.nextgen.breastcancer.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.belnetro.nextgen.breastcancer.app.AddNewActivity.Login_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensOnTheSignInScreen() {
        Login_Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();

        assertTrue(login.findViewById(R.id.edt_user_login) instanceof EditText);
        assertTrue(login.findViewById(R.id.edt_pwd_login) instanceof EditText);
        assertEquals("Sign in", ((Button) login.findViewById(R.id.btn_signin_login)).getText().toString());
        assertTrue(login.findViewById(R.id.btn_registration).isShown());
        assertTrue(login.findViewById(R.id.btn_forget_pwd).isShown());
        assertTrue(((TextView) login.findViewById(R.id.textView2)).getText().toString().endsWith(" 1.0"));
    }
}
