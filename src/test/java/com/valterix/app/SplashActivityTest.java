/*
 * Checks where SplashActivity routes on launch for three stored states. With no token it goes to
 * login, with a token and assets marked as downloaded it goes to main, and with a token and
 * nothing downloaded it goes to the asset check. Each test starts a fresh server and host, and
 * tearDown closes the host before it stops the server.
 */
package com.valterix.app;

import static org.junit.Assert.assertEquals;

import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.ConfigKey;
import com.valterix.entity.DownloadListEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.JsonParser;
import cloud.CloudServer;
import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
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
    public void freshInstallGoesToLogin() {
        assertEquals("/app/login", host.launch(SplashActivity.class));
    }

    @Test
    public void storedTokenWithNothingToDownloadGoesToMain() throws Exception {
        host.signIn("ana@example.com");
        // Without markDownloaded the splash would find pending assets and route to the asset
        // check, as the last test shows.
        host.markDownloaded();
        assertEquals("/app/main", host.launch(SplashActivity.class));
    }

    @Test
    public void pendingDownloadsGoToAssetCheck() throws Exception {
        host.signIn("ben@example.com");
        assertEquals("/app/asset_check", host.launch(SplashActivity.class));
        // six firmware packages and the web UI zip that the cloud lists are queued
        DownloadListEntity pending = JsonParser.INSTANCE.fromJson(DownloadListEntity.class, AppKvStore.getConfig(ConfigKey.DOWNLOAD_TASK));
        // The queue is read back as JSON from the DOWNLOAD_TASK config, and its size must be 6 + 1
        // = 7.
        assertEquals(7, pending.getList().size());
    }
}
