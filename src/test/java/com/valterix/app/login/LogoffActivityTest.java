/*
 * Tests account cancellation for a signed-in user. The user goes from AccountActivity to
 * LogoffActivity, asks for an emailed code and submits it. openAndSendCode does the shared
 * navigation and waits for the countdown, which signals that a code was sent. The tests then read
 * that code from the server with lastEmailCode. Each outcome is checked on the server itself by
 * logging in through the app's Retrofit Api with the account's password.
 */
package com.valterix.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.UserKey;
import com.valterix.config.Api;
import com.valterix.app.mine.AccountActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.http.RetrofitManager;
import app.ui.binding.InputFormBinding;
import cloud.CloudServer;
import host.AppHost;
import host.Screen;

@RunWith(RobolectricTestRunner.class)
public class LogoffActivityTest {
    private CloudServer cloud;
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        cloud = CloudServer.start(0);
        host = new AppHost(cloud);
        host.signIn("fay@example.com");
    }

    @After
    public void tearDown() {
        host.close();
        cloud.stop();
    }

    /** Opens the account screen, taps "cancel account" and sends the code from the screen it opens. */
    private InputFormBinding openAndSendCode() {
        AccountActivity account = host.start(AccountActivity.class, null).get();
        account.binding.logoffItem.performClick();
        assertEquals("/app/logoff", host.awaitRoute());
        // Passing the intent the route produced gives LogoffActivity the extras the account screen
        // attached.
        LogoffActivity screen = host.start(LogoffActivity.class, host.lastStarted).get();
        InputFormBinding form = screen.binding;
        form.input.getSendCodeText().performClick();
        // The countdown becomes visible only after the send-code request has gone out, so
        // lastEmailCode has a code to return once this holds.
        assertTrue(Screen.until(() -> form.input.getCountDownText().getVisibility() == View.VISIBLE));
        return form;
    }

    @Test
    public void cancellingTheAccountRemovesItAndReturnsToLogin() throws Exception {
        InputFormBinding form = openAndSendCode();
        form.input.getValueInput().setText(cloud.lastEmailCode("fay@example.com"));
        // labelTwo acts as the submit control on this form.
        form.labelTwo.performClick();

        assertEquals("/app/login", host.awaitRoute());
        // A cancelled account loses its stored email on the device, and the server then answers a
        // login for it with "account not found".
        assertNull(AppKvStore.getUser(UserKey.EMAIL));
        Api api = RetrofitManager.getService(Api.class);
        assertEquals("account not found", api.userLogin("fay@example.com", "secret-pass1", "androidApp", "1").execute().body().getMsg());
    }

    @Test
    public void aWrongCodeIsRejectedAndTheAccountStays() throws Exception {
        InputFormBinding form = openAndSendCode();
        String code = cloud.lastEmailCode("fay@example.com");
        // Picks a code that cannot match the real one: if the mailed code is "0000" it types
        // "1111", otherwise it types "0000".
        form.input.getValueInput().setText(code.equals("0000") ? "1111" : "0000");
        form.labelTwo.performClick();

        assertTrue(Screen.until(() -> "wrong verification code".equals(form.labelOne.getText().toString())));
        Api api = RetrofitManager.getService(Api.class);
        // Code "200" for a login with the original password shows that the account is still on the
        // server.
        assertEquals("200", api.userLogin("fay@example.com", "secret-pass1", "androidApp", "1").execute().body().getCode());
    }
}
