/*
 * Exercises MainActivity's bottom tabs and the unread marker on the third tab. setUp gives each
 * test a fresh server, a fresh camera setup and a signed-in user. shown() picks the first visible
 * fragment so that each tab click can be matched to the page type it should display. Screen.until
 * polls a condition and returns whether it came true; the tests assert that result, or ignore it
 * when it only serves as a fixed wait.
 */
package com.valterix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.valterix.config.Api;
import com.valterix.view.tab.bottom.HiTabBottomLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.camera.CameraListFragment;
import app.http.RetrofitManager;
import app.mine.logic.MineFragment;
import cloud.CloudServer;
import explore.ExploreFragment;
import host.AppHost;
import host.CameraSetup;
import host.Screen;

/** The main screen: its three bottom tabs and the unread spot on Mine. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private CloudServer cloud;
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        cloud = CloudServer.start(0);
        host = new AppHost(cloud);
        CameraSetup.fresh(host);
        host.signIn("me@example.com");
    }

    @After
    public void tearDown() {
        host.close();
        cloud.stop();
    }

    @Test
    public void tabsSwitchBetweenExploreCameraAndMine() {
        MainActivity main = host.start(MainActivity.class, null).get();
        // Explore is the first page shown; tabs 1, 2 and 0 then map to the camera list, Mine and
        // Explore again.
        assertTrue(Screen.until(() -> shown(main) instanceof ExploreFragment));
        HiTabBottomLayout tabs = main.getTabLayout();
        tabs.getTabAt(1).performClick();
        assertTrue(Screen.until(() -> shown(main) instanceof CameraListFragment));
        tabs.getTabAt(2).performClick();
        assertTrue(Screen.until(() -> shown(main) instanceof MineFragment));
        tabs.getTabAt(0).performClick();
        assertTrue(Screen.until(() -> shown(main) instanceof ExploreFragment));
        // The English tab labels must also be among the visible texts.
        assertTrue(AppHost.visibleTexts(main).containsAll(java.util.Arrays.asList("Explore", "Camera", "Mine")));
    }

    @Test
    public void mineShowsASpotWhileAMessageIsUnread() throws Exception {
        // The installed app is the latest the cloud offers, so no update marks the tab.
        shadowOf(host.app.getPackageManager()).getInternalMutablePackageInfo(host.app.getPackageName()).setLongVersionCode(300);
        MainActivity main = host.start(MainActivity.class, null).get();
        View spot = main.getTabLayout().getTabAt(2).getRightSpot();
        // The spot must become visible while the server still holds an unread message for this
        // account.
        assertTrue(Screen.until(() -> spot.getVisibility() == View.VISIBLE));
        // Marks every message read through the API service directly, with an empty id and the
        // readAll type; a new MainActivity then reloads the unread state.
        RetrofitManager.getService(Api.class).readMsg("", "readAll").execute();
        MainActivity again = host.start(MainActivity.class, null).get();
        View spotAgain = again.getTabLayout().getTabAt(2).getRightSpot();
        long shown = System.currentTimeMillis();
        // An absent spot can't be polled for, so the test waits about 1.5 seconds and then
        // requires INVISIBLE specifically, not GONE.
        Screen.until(() -> System.currentTimeMillis() > shown + 1500);
        assertEquals(View.INVISIBLE, spotAgain.getVisibility());
    }

    /** The tab page the user sees. */
    private static Fragment shown(MainActivity main) {
        // Returns null while no fragment is visible, which keeps the instanceof checks false until
        // a page is shown.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }
}
