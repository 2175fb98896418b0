/*
 * Drives the main screen's third tab under Robolectric against a CloudServer, checking what the
 * Mine fragment shows and which ARouter route each of its tiles opens. Each test gets a new server
 * and AppHost, and AppHost's constructor points the app at that server's baseUrl. The signed-in
 * test signs in before openMineTab runs, so the fragment can load that account. The other test
 * opens the tab with no stored login.
 */
package com.valterix.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.valterix.app.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.mine.logic.MineFragment;
import cloud.CloudServer;
import host.AppHost;
import host.Screen;

/** The Mine tab of the main screen against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    private CloudServer cloud;
    private AppHost host;

    @Before
    public void setUp() {
        cloud = CloudServer.start(0);
        host = new AppHost(cloud);
    }

    @After
    public void tearDown() {
        // The host closes first: its close() waits until the app's pools and OkHttp calls go
        // quiet, so requests still in flight reach a running server.
        host.close();
        cloud.stop();
    }

    /** Starts /app/main with notifications allowed, taps the Mine tab and returns its fragment. */
    static MineFragment openMineTab(AppHost host) {
        // The grant is made before the activity starts, so the main screen already holds the
        // notification permission when it is created.
        shadowOf(host.app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        MainActivity main = host.start(MainActivity.class, null).get();
        // Index 2 is the Mine tab, and its fragment is attached later on the main looper, so the
        // next line polls for it.
        main.getTabLayout().getTabAt(2).performClick();
        Screen.until(() -> Screen.fragment(main, MineFragment.class) != null);
        return Screen.fragment(main, MineFragment.class);
    }

    @Test
    public void showsProfileVersionAndUnreadSpotThenTilesOpenTheirScreens() throws Exception {
        host.signIn("mia@example.com");
        MineFragment mine = openMineTab(host);
        // The view is captured once so the polling lambda can read its visibility.
        View unread = mine.binding.tileTwo.getRightText();
        // the cloud's nickname replaces the stored one, and the two welcome messages are unread
        assertTrue(Screen.until(() -> "mia".equals(mine.binding.labelTwo.getText().toString())
                && unread.getVisibility() == View.VISIBLE));
        assertEquals("mia@example.com", mine.binding.labelOne.getText().toString());
        assertEquals("1.0", mine.binding.tileSeven.getRightText().getText().toString());
        // The Mine tab's own spot is shown as well, alongside the unread mark on the tile.
        assertEquals(View.VISIBLE, ((MainActivity) mine.getActivity()).getTabLayout().getTabAt(2).getRightSpot().getVisibility());

        // awaitRoute clears lastStarted and then polls for the next started activity, so each tap
        // is matched to exactly one route, in order.
        mine.binding.tileTwo.performClick();
        assertEquals("/app/message", host.awaitRoute());
        mine.binding.tileThree.performClick();
        assertEquals("/app/notification", host.awaitRoute());
        mine.binding.tileFive.performClick();
        assertEquals("/app/share_manage", host.awaitRoute());
        mine.binding.tileFour.performClick();
        assertEquals("/app/coming_soon", host.awaitRoute());
        // The coming-soon screen is started from the intent its route recorded, because
        // Robolectric only records a started activity and does not run it.
        host.start(ComingSoonActivity.class, host.lastStarted);
        mine.binding.headerLayout.performClick();
        assertEquals("/app/account", host.awaitRoute());
        // no cloud drive is linked yet, so the auto sync tile goes to the drive sign-in
        mine.binding.tileOne.performClick();
        assertEquals("/app/auto_sync_login", host.awaitRoute());
    }

    @Test
    public void signedOutTilesAskToLogInFirst() {
        MineFragment mine = openMineTab(host);
        // With no login, labelOne shows the grid_no_device text instead of an email.
        assertEquals(mine.getString(com.valterix.cam3.R.string.grid_no_device), mine.binding.labelOne.getText().toString());
        mine.binding.tileTwo.performClick();
        assertEquals("/app/login", host.awaitRoute());
        // The login intent carries extra_continue "1" alongside the /app/login route.
        assertEquals("1", host.lastStarted.getStringExtra("extra_continue"));
    }
}
