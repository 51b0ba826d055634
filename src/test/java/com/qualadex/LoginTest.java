/*
 * Tests the login screen against the stub server. A correct mobile and password save the member's
 * CustomerId and start home with the wallet balance. A blank field gets an error on that field. A
 * rejected password shows the server's message and saves nothing.
 */
package com.qualadex;

import android.widget.EditText;
import android.widget.TextView;

import com.qualadex.Activity.HomePageActivity;
import com.qualadex.Activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTest {

    /**
     * Builds a fresh login screen on each call, fills both fields and taps login; callers check
     * the result, polling wherever the server must answer.
     */
    private LoginActivity loginWith(String mobile, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.mobileEdit)).setText(mobile);
        ((EditText) login.findViewById(R.id.passwordEdit)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        return login;
    }

    @Test
    public void loginOpensHomeWithTheMembersWalletBalance() throws Exception {
        LoginActivity login = loginWith("9876543210", "asha@123");
        // Uses peek instead of get, so the started intent stays queued and can build home below.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals("101", customer.getString("CustomerId", null));
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        TextView balance = home.findViewById(R.id.wallet_balanceToolbar);
        waitFor(() -> balance.getText().toString().equals("1500"));
    }

    @Test
    public void emptyFieldsAreMarkedAndAWrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity login = loginWith("", "x");
        // Blank fields are caught on the screen itself, so the error is already set when the click
        // returns, with no wait.
        assertNotNull(((EditText) login.findViewById(R.id.mobileEdit)).getError());
        login = loginWith("9876543210", "");
        assertNotNull(((EditText) login.findViewById(R.id.passwordEdit)).getError());
        LoginActivity wrong = loginWith("9876543210", "wrong");
        waitFor(() -> "Invalid mobile number or password".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(wrong).getNextStartedActivity());
        assertNull(customer.getString("CustomerId", null));
    }
}
