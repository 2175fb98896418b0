/*
 * Tests the signed-in user's profile screens against a local CloudServer. The first test goes from
 * the Mine tab to AccountActivity, edits the age and sex, opens the password change, then logs
 * out. The other two save a nickname from NicknameActivity or are refused by it. profile() reads
 * the user's record from the server as the signed-in user, so each edit is checked where it is
 * stored. userInfo() sends a request with an explicit token, so a token can still be tested after
 * the app has dropped it.
 */
package com.valterix.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import com.valterix.cam3.R;
import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.UserKey;
import com.valterix.config.Api;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import app.http.RetrofitManager;
import app.mine.logic.MineFragment;

import cloud.CloudServer;
import host.AppHost;
import host.Screen;

@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {
    private CloudServer cloud;
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        cloud = CloudServer.start(0);
        host = new AppHost(cloud);
        host.signIn("eve@example.com");
    }

    @After
    public void tearDown() {
        host.close();
        cloud.stop();
    }

    /** What the cloud holds for the signed-in user. */
    private JsonObject profile() throws Exception {
        // host.get returns the JSON body of a server endpoint fetched as the signed-in user.
        return host.get("/api/getUserInfo");
    }

    /**
     * Builds a raw GET outside the app's HTTP client, with the token set by hand; the request is
     * sent only when the caller reads the response.
     */
    private HttpURLConnection userInfo(String token) throws Exception {
        HttpURLConnection get = (HttpURLConnection) new URL(cloud.baseUrl() + "/api/getUserInfo").openConnection();
        get.setRequestProperty("token", token);
        return get;
    }

    @Test
    public void mineShowsTheProfileThenAgeAndSexAreSavedThenPasswordAndLogout() throws Exception {
        // The profile is seeded on the server before the Mine tab opens, so the tab loads these
        // values from the cloud.
        RetrofitManager.getService(Api.class).editUserInfo("Eve Q", "1", "40-49").execute();
        AppKvStore.setUser(UserKey.SEX, "1"); // as "About you" stores it at registering
        MineFragment mine = MineTabTest.openMineTab(host);
        // labelTwo shows the nickname once the tab has loaded it.
        assertTrue(Screen.until(() -> "Eve Q".equals(mine.binding.labelTwo.getText().toString())));
        mine.binding.headerLayout.performClick();
        assertEquals("/app/account", host.awaitRoute());
        AccountActivity screen = host.start(AccountActivity.class, host.lastStarted).get();
        String male = screen.getString(R.string.sex_male);
        assertTrue(AppHost.visibleTexts(screen).containsAll(List.of("Eve Q", "40-49", male)));

        screen.binding.messageItem.performClick();
        Dialog ages = ShadowDialog.getLatestDialog();
        // Idling the main looper lets the dialog's RecyclerView lay out its rows before getChildAt
        // reads them.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = ages.findViewById(R.id.lvList);
        // The row at index 1 is the one the following asserts expect to be saved as "18-29".
        rows.getChildAt(1).findViewById(R.id.hint).performClick();
        ages.findViewById(R.id.ageSaveBtn).performClick();
        assertTrue(Screen.until(() -> AppHost.visibleTexts(screen).contains("18-29")));
        assertEquals("18-29", profile().get("age_range").getAsString());

        screen.binding.statusItem.performClick();
        // statusItem expands options on the screen itself rather than opening a dialog;
        // timeSliceItem is the female choice, saved on the server as "2".
        assertEquals(View.VISIBLE, screen.binding.optionsLayout.getVisibility());
        screen.binding.timeSliceItem.performClick();
        String female = screen.getString(R.string.sex_female);
        assertTrue(Screen.until(() -> AppHost.visibleTexts(screen).contains(female) && !AppHost.visibleTexts(screen).contains(male)));
        assertEquals("2", profile().get("sex").getAsString());

        screen.binding.registerItem.performClick();
        assertEquals("/app/register", host.awaitRoute());
        // registerItem opens the register screen in password-change mode, marked by
        // extra_is_edit_password "1".
        assertEquals("1", host.lastStarted.getStringExtra("extra_is_edit_password"));

        // The token is read before logout, because logging out removes it from the device.
        String token = AppKvStore.getUser(UserKey.TOKEN);
        screen.binding.dialogItem.performClick();
        assertEquals("/app/login", host.awaitRoute());
        assertNull(AppKvStore.getUser(UserKey.TOKEN));
        // The 403 shows that the server also rejects the old token after logout.
        assertEquals(403, userInfo(token).getResponseCode());
    }

    @Test
    public void nicknameIsSavedFromItsOwnScreen() throws Exception {
        AccountActivity account = host.start(AccountActivity.class, null).get();
        account.binding.subtitleItem.performClick();
        assertEquals("/app/nickname", host.awaitRoute());
        NicknameActivity screen = host.start(NicknameActivity.class, host.lastStarted).get();

        screen.binding.searchInput.setText("Evie");
        screen.binding.toolbar.getRightText1().performClick();
        assertTrue(Screen.until(screen::isFinishing));
        assertEquals("Evie", profile().get("nick_name").getAsString());
        // A saved nickname is stored both on the server and on the device under NAME.
        assertEquals("Evie", AppKvStore.getUser(UserKey.NAME));
    }

    @Test
    public void emptyOrTooLongNicknamesAreHeldBack() throws Exception {
        NicknameActivity screen = host.start(NicknameActivity.class, null).get();
        // a CJK character counts three of the fifteen units, so the sixth one is dropped
        screen.binding.searchInput.setText("一二三四五六");
        assertEquals("一二三四五", screen.binding.searchInput.getText().toString());

        screen.binding.searchInput.setText("");
        // An empty nickname is not accepted and the screen stays open; idling the looper first
        // lets any queued work run before the check.
        screen.binding.toolbar.getRightText1().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
        // The server still has "eve", so nothing was sent.
        assertEquals("eve", profile().get("nick_name").getAsString());
    }
}
