/*
 * Checks MainActivity's update prompt by setting the installed version code through Robolectric's
 * package manager shadow before the screen starts. A low code must bring up a dialog that shows
 * the offered version text and an exact size text, and the code 300 must bring no dialog within a
 * fixed wait. setUp gives each test a fresh server, a fresh camera setup and a signed-in user.
 */
package com.valterix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cloud.CloudServer;
import host.AppHost;
import host.CameraSetup;
import host.Screen;

/** The main screen's app update check against the version the cloud stand-in offers this market. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    private CloudServer cloud;
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        cloud = CloudServer.start(0);
        host = new AppHost(cloud);
        CameraSetup.fresh(host);
        host.signIn("update@example.com");
    }

    @After
    public void tearDown() {
        host.close();
        cloud.stop();
    }

    private void installedVersion(int code) {
        // The version must be in place before the activity starts, since the check runs as
        // MainActivity comes up; the started activity is not awaited here.
        shadowOf(host.app.getPackageManager()).getInternalMutablePackageInfo(host.app.getPackageName()).setLongVersionCode(code);
        host.start(MainActivity.class, null);
    }

    @Test
    public void anOlderAppShowsTheUpdateDialog() {
        installedVersion(1);
        assertTrue(Screen.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.tvVersion)).getText().length() > 0);
        // The size is compared as exact text, so both the two-decimal format and the unit are part
        // of what the test checks.
        assertEquals("8.00KB", ((TextView) dialog.findViewById(R.id.tvSize)).getText().toString());
    }

    @Test
    public void theLatestVersionShowsNoDialog() {
        installedVersion(300);
        long shown = System.currentTimeMillis();
        // Polling can't prove that a dialog never appears, so the test waits about two seconds and
        // then requires that no dialog was shown at all.
        Screen.until(() -> System.currentTimeMillis() > shown + 2000);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
