// Test helper: a camera stand-in known to the app as the camera list and its web page leave it, and the album opened from that page.
package com.valterix.app.gallery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.UserKey;
import com.valterix.entity.CameraEntity;
import com.valterix.entity.GalleryEntity;
import com.valterix.model.DeviceRepository;
import com.valterix.model.JSInterface;


import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.gallery.ui.GalleryTabsFragment;
import camera.CameraServer;
import cloud.CloudServer;
import host.AppHost;
import host.Screen;

/**
 * Each test builds one of these, drives the app through it and must call close() at the end, which
 * stops the host, then the camera, then the cloud server.
 */
final class AlbumHost {
    final CloudServer cloud = CloudServer.start(0);
    final AppHost host = new AppHost(cloud);
    final CameraServer camera;
    final String sn;
    /**
     * Stays null until openAlbumFromWebPage() reads it from the camera's root page, so call that
     * first before any request made with auth true.
     */
    String token;

    /** family "media2" (sn F...) or "gallery" (ATL4500, sn C...). */
    AlbumHost(String sn, String family) {
        // The camera is saved in the device repository with its server's address, and its serial
        // becomes the latest one, before any screen is started.
        this.sn = sn;
        camera = CameraServer.start(0, sn, family);
        CameraEntity entity = new CameraEntity();
        entity.setSn(sn);
        entity.setIp(camera.address());
        DeviceRepository.INSTANCE.saveCamera(entity);
        AppKvStore.setUser(UserKey.LATEST_SN, sn);
    }

    /** The camera's web page stores its access token and asks for the album, as the WebView bridge runs it. */
    Intent openAlbumFromWebPage() throws Exception {
        // The root page holds the token in a script assignment; the pattern captures the word
        // characters between the quotes, and group(1) comes from the first match.
        Matcher m = Pattern.compile("var token = '(\\w+)'").matcher(get("/", false));
        m.find();
        token = m.group(1);
        // The bridge gets the camera's serial and is called in the page script's order: first the
        // stored token, then the page name.
        JSInterface bridge = new JSInterface(null, null, sn, false);
        bridge.putValue("access_token", token);
        bridge.startPage("CameraAlbum");
        // The album counts as opened only when the host reports the gallery route, and the intent
        // the host recorded is then returned for the caller to start.
        if (!"/app/gallery".equals(host.awaitRoute())) {
            throw new AssertionError("album route not opened");
        }
        return host.lastStarted;
    }

    GalleryHomeActivity album() throws Exception {
        GalleryHomeActivity album = host.start(GalleryHomeActivity.class, openAlbumFromWebPage()).get();
        // Starting the screen is not enough, because the all tab fills only after the camera's
        // list arrives, so this waits up to the default 15 seconds for at least one item.
        idleUntil(() -> grid(album, 0).getAdapter().getItemCount() > 0);
        return album;
    }

    /** Taps the album's first cell, the time-lapse folder, and opens it; frames > 0 sets its last frame index. */
    GalleryFolderActivity openFolder(GalleryHomeActivity album, int frames) {
        // The folder is expected at cell 0 of the all tab.
        cell(grid(album, 0), 0).performClick();
        assertEquals("/app/gallery_array", host.awaitRoute());
        Intent intent = host.lastStarted;
        // The entity travels in the intent's extra, so changing it before start changes what the
        // folder screen reads; with frames 0 it is left as sent.
        if (frames > 0) {
            ((GalleryEntity) intent.getSerializableExtra("extra_gallery")).setTimelapse_end_index(frames);
        }
        GalleryFolderActivity folder = host.start(GalleryFolderActivity.class, intent).get();
        idleUntil(() -> folder.adapter != null);
        return folder;
    }

    /** The album's page of tabs. */
    static GalleryTabsFragment tabs(GalleryHomeActivity album) {
        return (GalleryTabsFragment) album.binding.tabLayout.getFragments().get(0);
    }

    /** Tab 0 all, 1 delay, 2 picture, 3 video. */
    static RecyclerView grid(GalleryHomeActivity album, int tab) {
        // The cast assumes every entry in the tabs list is a grid controller with its own
        // RecyclerView.
        return ((app.gallery.ui.GalleryGridController) tabs(album).tabs.get(tab)).recyclerView;
    }

    static View cell(RecyclerView grid, int position) {
        // findViewHolderForAdapterPosition returns null until a layout pass has bound that
        // position, so the looper runs until the holder exists.
        idleUntil(() -> grid.findViewHolderForAdapterPosition(position) != null);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of the app's last alert toast. */
    static String alert() {
        // Idling first lets a toast that was posted on the main looper show before its text is
        // read.
        idle();
        return Screen.toastText();
    }

    String get(String path, boolean auth) throws Exception {
        return new String(bytes(path, auth), StandardCharsets.UTF_8);
    }

    byte[] bytes(String path, boolean auth) throws Exception {
        // This is a plain GET to the camera server. getInputStream throws an IOException on an
        // error status such as 401, so a refused request fails the test instead of returning a
        // body.
        HttpURLConnection c = (HttpURLConnection) new URL("http://" + camera.address() + path).openConnection();
        if (auth) {
            c.setRequestProperty("Authorization", "Bearer " + token);
        }
        try (InputStream in = c.getInputStream()) {
            return in.readAllBytes();
        }
    }

    /** A picture the app put into the phone's gallery, or null. */
    static byte[] phoneGallery(Context context, String name) throws Exception {
        // Looks up external images by display name; the first matching row's id builds the content
        // URI, which is read in full.
        try (Cursor c = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.MediaColumns._ID},
                MediaStore.MediaColumns.DISPLAY_NAME + "=?", new String[]{name}, null)) {
            if (!c.moveToFirst()) {
                return null;
            }
            try (InputStream in = context.getContentResolver().openInputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, c.getLong(0)))) {
                return in.readAllBytes();
            }
        }
    }

    static void idle() {
        // Advances the main looper's clock by 50 ms and runs everything due in that window; posts
        // timed later stay queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static void idleUntil(BooleanSupplier done) {
        idleUntil(done, 15_000);
    }

    static void idleUntil(BooleanSupplier done, long timeoutMs) {
        // A false result from Screen.until is turned into an AssertionError.
        if (!Screen.until(() -> test(done), timeoutMs)) {
            throw new AssertionError("timed out");
        }
    }

    private static boolean test(BooleanSupplier done) {
        try {
            // A condition that throws a RuntimeException, such as a null adapter or a missing view
            // holder, counts as not yet true instead of ending the wait. An AssertionError is not
            // a RuntimeException and still propagates.
            return done.getAsBoolean();
        } catch (RuntimeException notYet) {
            return false;
        }
    }

    void close() {
        host.close();
        camera.stop();
        cloud.stop();
    }
}
