/*
 * Checks that the camera tab's toolbar left button starts the chat window activity with a group id
 * and the user's identity, or sends a signed-out user to login. Each test gets a fresh cloud
 * server and an AppHost bound to it in setUp. tearDown restores the default locale, closes the
 * host and stops the server, in that order. tapSupport opens the camera tab, clicks the button and
 * returns the next activity intent recorded on MainActivity.
 */
package chatwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.livechatinc.inappchat.ChatWindowActivity;
import com.valterix.app.MainActivity;
import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.UserKey;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

import cloud.CloudServer;
import host.AppHost;
import host.CameraSetup;

/** The support button on the camera tab opens the LiveChat window (the stand-in) for the signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class LiveChatTest {
    private CloudServer cloud;
    private AppHost host;
    /**
     * Captured at construction so tearDown can undo the locale change in
     * chineseSpeakersGoToTheirOwnGroup, which would otherwise carry into later tests in the same
     * JVM.
     */
    private final Locale locale = Locale.getDefault();

    @Before
    public void setUp() {
        cloud = CloudServer.start(0);
        host = new AppHost(cloud);
        CameraSetup.fresh(host);
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
        host.close();
        cloud.stop();
    }

    @Test
    public void supportOpensChatWithTheUsersNameAndEmail() throws Exception {
        host.signIn("ana@example.com");
        AppKvStore.setUser(UserKey.NAME, "Ana"); // the nickname, as the Mine tab stores it
        Intent chat = tapSupport();
        assertEquals(ChatWindowActivity.class.getName(), chat.getComponent().getClassName());
        // Group "4" is the one chosen under the default locale; the next test expects "5" under
        // Simplified Chinese.
        assertEquals("4", chat.getStringExtra(ChatWindowActivity.KEY_GROUP_ID));
        ChatWindowActivity window = host.start(ChatWindowActivity.class, chat).get();
        // The window's first visible text must begin with the nickname and then the sign-in email
        // in angle brackets, so both the stored name and the account email reach the window
        // through the intent.
        assertTrue(AppHost.visibleTexts(window).get(0).startsWith("Ana <ana@example.com>"));
    }

    @Test
    public void chineseSpeakersGoToTheirOwnGroup() throws Exception {
        // Set before signIn and the tap so that the group choice reads the Chinese locale;
        // tearDown puts the old one back.
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
        host.signIn("li@example.com");
        assertEquals("5", tapSupport().getStringExtra(ChatWindowActivity.KEY_GROUP_ID));
    }

    @Test
    public void signedOutSupportAsksToLogIn() {
        MainActivity main = CameraSetup.openCameraTab(host);
        CameraSetup.list(main).binding.toolbar.getLeftImage1().performClick();
        assertEquals("/app/login", host.awaitRoute());
    }

    /**
     * Callers that expect a chat intent must sign in first: getNextStartedActivity returns null
     * when the click started no activity, and reading its component would then throw.
     */
    private Intent tapSupport() {
        MainActivity main = CameraSetup.openCameraTab(host);
        CameraSetup.list(main).binding.toolbar.getLeftImage1().performClick();
        return shadowOf(main).getNextStartedActivity();
    }
}
