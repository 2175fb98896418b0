/*
 * Tests the auto-sync feature: signing in to a cloud drive and the detail screen that follows.
 * setUp signs in a user and adds one camera. baiduAnswers opens the sign-in screen, taps Baidu,
 * answers on the Baidu OAuth page and hands that page's result back to the sign-in screen. For
 * Google, the tests either store a sign-in account before returning RESULT_OK or relay the cancel
 * from play-services' own hub screen. After each flow the drive setting is read back from the
 * server with setting().
 */
package com.valterix.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.auth.api.signin.internal.zbn;
import com.valterix.app.WebViewActivity;
import com.valterix.entity.DriverEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cloud.CloudServer;
import host.AppHost;
import host.CameraSetup;
import host.Screen;

/** Auto sync: signing in to a cloud drive and its detail screen, against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AutoSyncTest {
    private CloudServer cloud;
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        cloud = CloudServer.start(0);
        host = new AppHost(cloud);
        CameraSetup.fresh(host);
        // a normal permission, granted at install on a device
        shadowOf(host.app).grantPermissions("android.permission.INTERNET");
        host.signIn("drive@example.com");
        CameraSetup.addCameras("F1A0000001", "Porch"); // a camera the cloud reports online
    }

    @After
    public void tearDown() {
        host.close();
        cloud.stop();
    }

    /** Taps Baidu on the sign-in screen, then a button on the Baidu page, whose answer comes back to the screen. */
    private AutoSyncLoginActivity baiduAnswers(String button) {
        AutoSyncLoginActivity login = host.start(AutoSyncLoginActivity.class, null).get();
        assertTrue(AppHost.visibleTexts(login).containsAll(List.of(login.getString(com.valterix.cam3.R.string.google_drive), login.getString(com.valterix.cam3.R.string.baidu_drive))));
        // linearFirst is the Baidu entry.
        login.binding.linearFirst.performClick();
        // The Baidu page is started by class rather than by an ARouter path, so awaitRoute reports
        // its class name.
        assertEquals(com.baidu.oauth.sdk.view.WebViewActivity.class.getName(), host.awaitRoute());
        Intent request = host.lastStarted;
        // Starting the page with the same intent gives it the request's extras.
        com.baidu.oauth.sdk.view.WebViewActivity page = host.start(com.baidu.oauth.sdk.view.WebViewActivity.class, request).get();
        Screen.tap(page, button);
        assertTrue(page.isFinishing());
        // The result is delivered to the sign-in screen together with the original request intent,
        // the way onActivityResult would receive it on a device.
        shadowOf(login).receiveResult(request, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        return login;
    }

    @Test
    public void baiduSignInSavesTheTokenAndOpensTheDetail() throws Exception {
        AutoSyncLoginActivity login = baiduAnswers("Allow");
        assertEquals("/app/auto_sync_detail", host.awaitRoute());
        assertTrue(login.isFinishing());
        // getDriveSetting returns the user's drive setting from the server; "baidu" shows that the
        // sign-in reached it.
        assertEquals("baidu", CameraSetup.api().getDriveSetting().execute().body().getDrive_type());
    }

    @Test
    public void cancelledSignInShowsTheCodesMessage() throws Exception {
        AutoSyncLoginActivity login = baiduAnswers("Cancel");
        assertTrue(Screen.until(() -> toastShows(login.getString(com.valterix.cam3.R.string.login_fail))));
        // A cancelled sign-in leaves no drive type on the server.
        assertEquals(null, CameraSetup.api().getDriveSetting().execute().body().getDrive_type());
    }

    @Test
    public void detailShowsTheDriveAndSavesItsSwitches() throws Exception {
        baiduAnswers("Allow");
        assertEquals("/app/auto_sync_detail", host.awaitRoute());
        AutoSyncDetailActivity detail = host.start(AutoSyncDetailActivity.class, host.lastStarted).get();
        // The detail screen loads asynchronously; it shows the drive account's email, "1 GB", and
        // the camera name added in setUp.
        assertTrue(Screen.until(() -> AppHost.visibleTexts(detail).contains("drive@example.com")));
        assertTrue(AppHost.visibleTexts(detail).contains("1 GB"));
        assertTrue(AppHost.visibleTexts(detail).contains("Porch"));

        // imageFirst is the auto-delete switch, saved on the server as 1.
        detail.binding.imageFirst.performClick();
        assertTrue(Screen.until(() -> setting().getAuto_deleted() == 1));
        // The result of until is ignored here; it only waits for the first camera row to exist
        // before that row's switch is tapped.
        Screen.until(() -> detail.adapter != null && detail.binding.recyclerView.getChildCount() > 0);
        detail.binding.recyclerView.getChildAt(0).findViewById(com.valterix.app.R.id.auto_switch).performClick();
        // The first row's switch turns on upload for camera F1A0000001 on the server.
        assertTrue(Screen.until(() -> setting().getCamera_list().get(0).isOpen()));

        // Details opens once the camera's upload is on
        assertTrue(Screen.until(() -> detail.binding.recyclerView.getChildCount() > 0
                && detail.binding.recyclerView.getChildAt(0).findViewById(com.valterix.app.R.id.btn_view).isEnabled()));
        detail.binding.recyclerView.getChildAt(0).findViewById(com.valterix.app.R.id.btn_view).performClick();
        assertEquals("/app/web", host.awaitRoute());
        // The page URL is built from the server base, the camera's serial and lang=en.
        String page = cloud.baseUrl() + "/api/cameraUploadList?sn=F1A0000001&lang=en";
        assertEquals(page, host.lastStarted.getStringExtra("extra_url"));
        WebViewActivity web = host.start(WebViewActivity.class, host.lastStarted).get();
        // WebViewActivity loads exactly the URL it was given in extra_url.
        assertEquals(page, shadowOf(web.binding.webView).getLastLoadedUrl());

        // textView unlinks the drive, which clears the drive type on the server.
        detail.binding.textView.performClick();
        assertTrue(Screen.until(() -> setting().getDrive_type() == null));
    }

    @Test
    public void googleSignInSavesTheServerAuthCodeAndOpensTheDetail() throws Exception {
        AutoSyncLoginActivity login = host.start(AutoSyncLoginActivity.class, null).get();
        login.binding.linearSecond.performClick();
        // Only checks that the tap started something; the Google screen itself is not run in this
        // test.
        assertTrue(host.awaitRoute() != null);
        // Google's sign-in screen (a sign-in service, not rebuilt) keeps the account where play-services reads it.
        GoogleSignInAccount account = GoogleSignInAccount.zab("{\"id\":\"g1\",\"email\":\"drive@gmail.com\",\"serverAuthCode\":\"google-auth-1\","
                + "\"obfuscatedIdentifier\":\"g1\",\"grantedScopes\":[],\"expirationTime\":\"" + (System.currentTimeMillis() / 1000 + 3600) + "\"}");
        zbn.zbc(login).zbe(GoogleSignInOptions.DEFAULT_SIGN_IN, account);
        // RESULT_OK with an empty intent: the sign-in screen must get the account from where it
        // was stored above, and then saves the drive as "google".
        shadowOf(login).receiveResult(host.lastStarted, Activity.RESULT_OK, new Intent());
        assertEquals("/app/auto_sync_detail", host.awaitRoute());
        assertEquals("google", setting().getDrive_type());
    }

    @Test
    public void cancelledGoogleSignInShowsTheCodesMessage() {
        AutoSyncLoginActivity login = host.start(AutoSyncLoginActivity.class, null).get();
        login.binding.linearSecond.performClick();
        assertEquals(SignInHubActivity.class.getName(), host.awaitRoute());
        // play-services-auth's own screen; with no Google Play services on this host it answers with a cancel
        Activity hub = host.start(SignInHubActivity.class, host.lastStarted).get();
        // The hub's cancel result is relayed to the sign-in screen the same way as in
        // baiduAnswers.
        shadowOf(login).receiveResult(host.lastStarted, shadowOf(hub).getResultCode(), shadowOf(hub).getResultIntent());
        assertTrue(Screen.until(() -> toastShows(login.getString(com.valterix.cam3.R.string.login_fail))));
    }

    private static boolean toastShows(String text) {
        // Calling equals on the expected text stays false, without an exception, when no toast has
        // shown.
        return text.equals(Screen.toastText());
    }

    /**
     * Turns the checked IOException into an unchecked one so the call can be used inside
     * Screen.until lambdas.
     */
    private static DriverEntity setting() {
        try {
            return CameraSetup.api().getDriveSetting().execute().body();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
