/*
 * Drives the login screen through Robolectric against a local CloudServer, with AppHost starting
 * activities and reporting where they route. Each test opens LoginActivity through open(). The
 * privacy consent dialog shows first unless PRIVACY_AGREE is already "1" in AppKvStore, so every
 * test after the first sets that value before opening the screen. The tests cover consenting then
 * logging in, declining the consent, skipping login, and server error messages that clear as the
 * user types.
 */
package com.valterix.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;

import com.valterix.cam3.R;
import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.ConfigKey;
import com.valterix.common.mmkv.UserKey;
import com.valterix.entity.UserEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ui.binding.LoginFormBinding;
import cloud.CloudServer;
import host.AppHost;
import host.CameraSetup;
import host.Screen;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private CloudServer cloud;
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port; the account registered here is the one the
        // happy-path test logs in with.
        cloud = CloudServer.start(0);
        host = new AppHost(cloud);
        host.register("ann@example.com", "secret-pass1");
    }

    @After
    public void tearDown() {
        // The host is closed before the server it talks to is stopped.
        host.close();
        cloud.stop();
    }

    private LoginActivity open() {
        // Null means the activity is started with no launching intent and so no extras.
        return host.start(LoginActivity.class, null).get();
    }

    @Test
    public void agreeToPrivacyThenLogInOpensMain() throws Exception {
        LoginActivity screen = open();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        // Back does not get past the consent
        privacy.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        privacy.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(privacy.isShowing());
        // Confirming stores "1" under PRIVACY_AGREE, the same value the later tests set directly
        // to open the screen without the dialog.
        privacy.findViewById(R.id.sure_btn).performClick();
        assertEquals("1", AppKvStore.getConfig(ConfigKey.PRIVACY_AGREE));

        LoginFormBinding form = screen.binding;
        form.inputOne.getValueInput().setText("ann@example.com");
        form.inputTwo.getValueInput().setText("secret-pass1");
        form.button.performClick();

        // awaitRoute waits for the screen to navigate; a successful login must route to main and
        // also finish the login screen.
        assertEquals("/app/main", host.awaitRoute());
        assertTrue(screen.isFinishing());
        // the stored token is one the cloud accepts, and the profile it gave is kept
        UserEntity me = CameraSetup.api().getUserInfo().execute().body();
        // The UID compared here comes from the cloud's answer, not from anything typed into the
        // form.
        assertEquals(me.getUsers_id(), AppKvStore.getUser(UserKey.UID));
        assertEquals("ann@example.com", AppKvStore.getUser(UserKey.EMAIL));
    }

    @Test
    public void disagreeingClosesTheLoginScreen() {
        LoginActivity screen = open();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn).performClick();
        // Declining finishes the screen and leaves PRIVACY_AGREE at something other than "1".
        assertTrue(screen.isFinishing());
        assertNotEquals("1", AppKvStore.getConfig(ConfigKey.PRIVACY_AGREE));
    }

    @Test
    public void skipOpensMainWithoutAnAccount() {
        AppKvStore.setConfig(ConfigKey.PRIVACY_AGREE, "1");
        LoginActivity screen = open();
        // The toolbar's right text is the skip action; it routes to main, sets IS_SKIP_LOGIN to
        // "1" and leaves no token stored.
        screen.binding.toolbar.getRightText1().performClick();
        assertEquals("/app/main", host.awaitRoute());
        assertEquals("1", AppKvStore.getConfig(ConfigKey.IS_SKIP_LOGIN));
        assertNull(AppKvStore.getUser(UserKey.TOKEN));
    }

    @Test
    public void wrongOrEmptyFieldsShowTheServerMessageUntilTheUserTypes() {
        AppKvStore.setConfig(ConfigKey.PRIVACY_AGREE, "1");
        LoginActivity screen = open();
        LoginFormBinding form = screen.binding;
        form.inputOne.getValueInput().setText("ann@example.com");
        form.inputTwo.getValueInput().setText("not-my-pass");
        form.button.performClick();
        // The login answer arrives asynchronously, so Screen.until polls until labelOne shows the
        // server's message text as sent.
        assertTrue(Screen.until(() -> "wrong password".equals(form.labelOne.getText().toString())));

        form.inputOne.getValueInput().setText("");
        // Editing either field clears the error label at once, before any new request is made.
        assertEquals("", form.labelOne.getText().toString());
        form.button.performClick();
        // With the email empty the request still reaches the server, whose answer "account not
        // found" is what the label shows.
        assertTrue(Screen.until(() -> "account not found".equals(form.labelOne.getText().toString())));
        // A failed login keeps the screen open.
        assertFalse(screen.isFinishing());
    }
}
