/*
 * Covers three flows, each against a fresh server. The first launches the splash signed out, reads
 * the privacy policy URL stored in config, starts login and clicks each clickable span in the
 * login dialog until one routes to the web screen with that URL, then checks that the web view
 * loaded it. The second signs in, agrees to the prompt dialog on main, expects a notification
 * permission request and expects no prompt on a second start. The third truncates the server's web
 * UI zip and expects the download screen to offer retry.
 */
package com.valterix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.valterix.app.login.LoginActivity;
import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.ConfigKey;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Arrays;

import cloud.CloudServer;
import host.AppHost;
import host.Screen;

/** The privacy policy opened in the in-app web view, the notification permission prompt, and a broken web UI zip. */
@RunWith(RobolectricTestRunner.class)
public class WebAndPermissionTest {
    private CloudServer cloud;
    private AppHost host;

    @Before
    public void setUp() {
        cloud = CloudServer.start(0);
        host = new AppHost(cloud);
    }

    @After
    public void tearDown() {
        host.close();
        cloud.stop();
    }

    @Test
    public void privacyLinkOnTheLoginDialogOpensTheCloudsPolicyInTheWebView() {
        assertEquals("/app/login", host.launch(SplashActivity.class));
        String policy = AppKvStore.getConfig(ConfigKey.PRIVACY_POLICY);
        // The policy URL must already be in config after the splash, so a missing value fails here
        // rather than inside the link loop.
        assertTrue(policy != null && policy.startsWith("http"));
        host.start(LoginActivity.class, host.lastStarted);
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.content);
        Spanned shown = (Spanned) text.getText();
        ClickableSpan[] links = shown.getSpans(0, shown.length(), ClickableSpan.class);
        assertTrue(links.length > 0);
        // Each span is clicked in turn; only the one whose extra_url equals the policy URL is
        // followed further, and the test returns there.
        for (ClickableSpan link : links) {
            link.onClick(text);
            // Every link routes to the web screen, so each click is awaited before the next to
            // keep host.lastStarted in step with it.
            assertEquals("/app/web", host.awaitRoute());
            if (policy.equals(host.lastStarted.getStringExtra("extra_url"))) {
                WebViewActivity web = host.start(WebViewActivity.class, host.lastStarted).get();
                assertEquals(policy, shadowOf(web.binding.webView).getLastLoadedUrl());
                // The toolbar title must match the string resource looked up by this numeric id.
                assertEquals(web.getString(2131886499), web.binding.toolbar.getTitleText().getText().toString());
                return;
            }
        }
        // Reached only when no span routed to the policy URL; the message includes the dialog text
        // so the links that were present can be seen.
        throw new AssertionError("no link to " + policy + " in " + shown);
    }

    @Test
    public void notificationPromptFirstShowsTheDialogThenTheSystemRequestAndOnlyOnce() throws Exception {
        host.signIn("perm@example.com");
        MainActivity main = host.start(MainActivity.class, null).get();
        Dialog prompt = permissionDialog();
        assertTrue(prompt != null);
        prompt.findViewById(R.id.tvAgree).performClick();
        // Polls until the shadow records a permission request, which must then include
        // POST_NOTIFICATIONS.
        Screen.until(() -> shadowOf(main).getLastRequestedPermission() != null);
        assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions).contains("android.permission.POST_NOTIFICATIONS"));
        // Clears the record of shown dialogs so that permissionDialog after the second start sees
        // only dialogs from that start.
        ShadowDialog.reset();
        host.start(MainActivity.class, null);
        // Agreeing once must be remembered, so a new MainActivity shows no prompt.
        assertNull(permissionDialog());
    }

    /**
     * The agree button is what marks a dialog as the permission prompt among any others shown;
     * returns null when no such dialog is showing.
     */
    private static Dialog permissionDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.tvAgree) != null) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void aBrokenWebUiZipFailsTheDownloadAndOffersRetry() throws Exception {
        // Replaces the server's private webUiZip bytes with their first half by reflection, before
        // the sign-in and launch, so the download receives a truncated zip.
        Field zip = CloudServer.class.getDeclaredField("webUiZip");
        zip.setAccessible(true);
        byte[] whole = (byte[]) zip.get(cloud);
        zip.set(cloud, Arrays.copyOf(whole, whole.length / 2));
        host.signIn("broken@example.com");
        assertEquals("/app/asset_check", host.launch(SplashActivity.class));
        AssetCheckActivity check = host.start(AssetCheckActivity.class, host.lastStarted).get();
        check.binding.downloadButton.performClick();
        assertEquals("/app/asset_download", host.awaitRoute());
        AssetDownloadActivity screen = host.start(AssetDownloadActivity.class, host.lastStarted).get();
        // A zip that can't be unpacked must end in the same retry state as a failed request,
        // instead of going on to main.
        assertTrue(Screen.until(() -> screen.binding.retryButton.getVisibility() == View.VISIBLE));
        assertEquals(screen.getString(R.string.app_asset_download_error), screen.binding.statusText.getText().toString());
    }
}
