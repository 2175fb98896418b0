/*
 * Drives the start-up asset flow end to end. setUp signs in and launches the splash, which must
 * route to the asset check. download() then starts the check screen from the last started intent,
 * taps download and starts the download screen. The tests check the files written under the app's
 * files directory, the retry state when the server is down, and that a cancelled download task
 * leaves no file. AppHost keeps the last started intent, so each start must follow the matching
 * awaitRoute.
 */
package com.valterix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.util.JsonParser;
import cloud.CloudServer;
import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.ConfigKey;
import com.valterix.entity.DownloadListEntity;
import com.valterix.model.DownloadTask;
import host.AppHost;
import host.Screen;

/** The start-up asset check and download of firmware packages and the web UI zip from the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AssetDownloadTest {
    private CloudServer cloud;
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        cloud = CloudServer.start(0);
        host = new AppHost(cloud);
        host.signIn("assets@example.com");
        // Signing in without marking assets as downloaded leaves packages pending, so the launch
        // must end on the asset check route; every test here depends on that state.
        assertEquals("/app/asset_check", host.launch(SplashActivity.class));
    }

    @After
    public void tearDown() {
        host.close();
        cloud.stop();
    }

    /** The asset check screen with its pending size; tapping download opens the download screen. */
    private AssetDownloadActivity download() {
        AssetCheckActivity check = host.start(AssetCheckActivity.class, host.lastStarted).get();
        // A non-empty size text shows that the check screen worked out the pending download before
        // the tap.
        assertTrue(check.binding.sizeView.getText().length() > 0);
        check.binding.downloadButton.performClick();
        assertEquals("/app/asset_download", host.awaitRoute());
        return host.start(AssetDownloadActivity.class, host.lastStarted).get();
    }

    @Test
    public void downloadsEverythingThenGoesToMain() throws Exception {
        download();
        // The download screen moves on to main by itself once all tasks finish; awaitRoute waits
        // for that route.
        assertEquals("/app/main", host.awaitRoute());
        File files = host.app.getFilesDir();
        // The firmware batch name is the first key of the data object the server returns, and its
        // packages land in firmware/<batch>, where exactly one non-empty file is expected.
        String batch = host.get("/api/firmware").getAsJsonObject("data").keySet().iterator().next();
        File[] pkgs = new File(files, "firmware/" + batch).listFiles();
        assertTrue(pkgs != null && pkgs.length == 1 && pkgs[0].length() > 0);
        String asset = host.get("/api/WebUIAsset").getAsJsonArray("list").get(0).getAsJsonObject().get("assetVersion").getAsString();
        // The web UI zip is unpacked into asset/<assetVersion> of the first list entry, so a
        // non-empty directory shows that the unzip ran.
        String[] unpacked = new File(files, "asset/" + asset).list();
        assertTrue(unpacked != null && unpacked.length > 0);
    }

    @Test
    public void aFailedDownloadOffersRetry() {
        // With the server stopped before the tap, every request fails, so the screen must show
        // retry instead of moving on to main.
        cloud.stop();
        AssetDownloadActivity screen = download();
        assertTrue(Screen.until(() -> screen.binding.retryButton.getVisibility() == View.VISIBLE));
        assertEquals(screen.getString(R.string.app_asset_download_error), screen.binding.statusText.getText().toString());
    }

    /** A cancelled download stops its request: nothing of it lands on the task's file. */
    @Test
    public void aCancelledDownloadLeavesNoFile() {
        // The queued tasks are read back from the DOWNLOAD_TASK config written during setUp's
        // launch, and the first one is started directly, with no screen involved.
        DownloadTask task = JsonParser.INSTANCE.fromJson(DownloadListEntity.class, AppKvStore.getConfig(ConfigKey.DOWNLOAD_TASK)).getList().get(0);
        assertTrue(task.start());
        task.cancel();
        // Waits until the host reports nothing in flight, then drains the main looper so that
        // callbacks posted after cancel have run before the check.
        assertTrue(Screen.until(AppHost::settled));
        shadowOf(Looper.getMainLooper()).idle();
        // Fails if the task reports itself complete or if anything exists at its file path.
        assertFalse(task.isComplete() || new File(task.getFilePath()).exists());
    }
}
