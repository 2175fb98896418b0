/*
 * Tests the register screen in two modes, creating an account and resetting a forgotten password,
 * both reached from the login screen's links. openFromLogin starts the register screen with the
 * intent the login link produced, so the mode travels in that intent's extras. fill requests an
 * emailed code, waits for the countdown, then types the code the server recorded together with
 * matching passwords. Results are checked on the server through the app's own Api service. The
 * tests also cover the profile form shown after registering and the validation messages for bad
 * input.
 */
package com.valterix.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;

import com.valterix.app.mine.AccountActivity;
import com.valterix.app.mine.NicknameActivity;
import com.valterix.cam3.R;
import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.ConfigKey;
import com.valterix.common.mmkv.UserKey;
import com.valterix.config.Api;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.http.RetrofitManager;
import app.ui.binding.ActivityRegisterBinding;
import cloud.CloudServer;
import host.AppHost;
import host.Screen;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    private CloudServer cloud;
    private AppHost host;
    private Api api;

    @Before
    public void setUp() {
        cloud = CloudServer.start(0);
        host = new AppHost(cloud);
        // The app's own Retrofit service, used to check results on the server directly rather than
        // through the screens.
        api = RetrofitManager.getService(Api.class);
        // Preset consent lets LoginActivity open without the privacy dialog getting in the way of
        // the links.
        AppKvStore.setConfig(ConfigKey.PRIVACY_AGREE, "1");
    }

    @After
    public void tearDown() {
        host.close();
        cloud.stop();
    }

    /** Opens the login screen, taps one of its links and opens the register screen it routes to. */
    private RegisterActivity openFromLogin(boolean forgot) {
        LoginActivity login = host.start(LoginActivity.class, null).get();
        (forgot ? login.binding.labelTwo : login.binding.labelThree).performClick();
        assertEquals("/app/register", host.awaitRoute());
        // Starting with host.lastStarted hands the register screen the extras that tell it which
        // mode to run in.
        return host.start(RegisterActivity.class, host.lastStarted).get();
    }

    /** Types the email, sends the code and fills the form with the code the cloud mailed. */
    private void fill(ActivityRegisterBinding form, String email, String password) {
        form.account.getValueInput().setText(email);
        form.account.getSendCodeText().performClick();
        // Waiting for the countdown ensures the server has created the code before lastEmailCode
        // reads it.
        assertTrue(Screen.until(() -> form.account.getCountDownText().getVisibility() == View.VISIBLE));
        form.code.getValueInput().setText(cloud.lastEmailCode(email));
        form.password.getValueInput().setText(password);
        // Both password fields get the same value; a test that needs a mismatch overwrites
        // confirmPassword afterwards.
        form.confirmPassword.getValueInput().setText(password);
    }

    @Test
    public void registerLogsInAndAsksForTheProfile() throws Exception {
        RegisterActivity screen = openFromLogin(false);
        fill(screen.binding, "bea@example.com", "pass-bea1");
        screen.binding.submitButton.performClick();

        assertEquals("/app/account", host.awaitRoute());
        // Registering also logs the user in, since a token is stored. The route to the account
        // screen carries extra_is_collect "1", which turns that screen into the profile form.
        assertEquals("1", host.lastStarted.getStringExtra("extra_is_collect"));
        assertNotNull(AppKvStore.getUser(UserKey.TOKEN));
        assertEquals("200", api.userLogin("bea@example.com", "pass-bea1", "androidApp", "1").execute().body().getCode());
        // "About you" asks for the nickname, age and sex, not the account's own rows
        AccountActivity profile = host.start(AccountActivity.class, host.lastStarted).get();
        assertTrue(AppHost.visibleTexts(profile).containsAll(Arrays.asList(profile.getString(R.string.skip),
                profile.getString(R.string.nickname), profile.getString(R.string.age), profile.getString(R.string.sex))));
        // In this mode the logout row is hidden.
        assertFalse(AppHost.visibleTexts(profile).contains(profile.getString(R.string.logout)));
        Screen.tap(profile, profile.getString(R.string.nickname));
        assertEquals("/app/nickname", host.awaitRoute());
        NicknameActivity nickname = host.start(NicknameActivity.class, host.lastStarted).get();
        nickname.binding.searchInput.setText("Bea");
        nickname.binding.toolbar.getRightText1().performClick();
        // The nickname screen finishes itself once its save completes, so the test waits for that
        // before returning to the profile form.
        assertTrue(Screen.until(nickname::isFinishing));
        Screen.tap(profile, profile.getString(R.string.sex));
        Screen.tap(profile, profile.getString(R.string.sex_female));
        // statusItem's right text shows the sex the user picked.
        assertTrue(Screen.until(() -> profile.getString(R.string.sex_female).equals(profile.binding.statusItem.getRightText().getText().toString())));
        Screen.tap(profile, profile.getString(R.string.commit));
        assertEquals("/app/main", host.awaitRoute());
        JsonObject user = host.get("/api/getUserInfo");
        assertEquals("Bea", user.get("nick_name").getAsString());
        // On the server, female is stored as "2".
        assertEquals("2", user.get("sex").getAsString());
    }

    @Test
    public void forgottenPasswordIsResetThenMainOpens() throws Exception {
        // An existing account is needed for the reset to act on.
        host.register("cy@example.com", "old-pass");

        RegisterActivity screen = openFromLogin(true);
        // When opened from the forgot-password link, the screen's title becomes forgot_password.
        assertEquals(screen.getString(R.string.forgot_password), screen.binding.toolbar.getTitleText().getText().toString());
        fill(screen.binding, "cy@example.com", "new-pass");
        screen.binding.submitButton.performClick();

        // A reset routes straight to main, whereas registering goes to the profile form first.
        assertEquals("/app/main", host.awaitRoute());
        assertEquals("200", api.userLogin("cy@example.com", "new-pass", "androidApp", "1").execute().body().getCode());
        // The reset replaces the old password, which the server now rejects with "wrong password".
        assertEquals("wrong password", api.userLogin("cy@example.com", "old-pass", "androidApp", "1").execute().body().getMsg());
    }

    @Test
    public void emptyOrMismatchedFieldsAndAWrongCodeAreRefused() throws Exception {
        RegisterActivity screen = openFromLogin(false);
        ActivityRegisterBinding form = screen.binding;
        form.submitButton.performClick();
        // An empty form is refused on the device, with the email hint shown under the account
        // field.
        assertEquals(screen.getString(R.string.email_hint), form.account.tipText.getText().toString());

        fill(form, "dan@example.com", "pass-dan1");
        form.confirmPassword.getValueInput().setText("pass-dan2");
        form.submitButton.performClick();
        // Mismatched passwords are refused with a message under confirmPassword.
        assertEquals(screen.getString(R.string.password_mismatch_error), form.confirmPassword.tipText.getText().toString());

        // This is the code that fill requested; the test swaps in a wrong one below.
        String code = cloud.lastEmailCode("dan@example.com");
        form.confirmPassword.getValueInput().setText("pass-dan1");
        form.code.getValueInput().setText(code.equals("0000") ? "1111" : "0000");
        form.submitButton.performClick();
        // A server rejection appears in messageText rather than under a field.
        assertTrue(Screen.until(() -> "wrong verification code".equals(form.messageText.getText().toString())));
        // The refused submit created no account.
        assertEquals("account not found", api.userLogin("dan@example.com", "pass-dan1", "androidApp", "1").execute().body().getMsg());
    }
}
