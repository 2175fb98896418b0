/*
 * Robolectric tests that open a camera's album, tap the video or the picture cell, and start the
 * playback screen from the intent the app routed. They check that the camera was asked for the
 * file with the page's token. setUp gives each test a fresh AlbumHost, and tearDown closes it and
 * releases any player the screen still holds.
 */
package com.valterix.app.gallery;

import static com.valterix.app.gallery.AlbumHost.cell;
import static com.valterix.app.gallery.AlbumHost.grid;
import static com.valterix.app.gallery.AlbumHost.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.valterix.app.camera.CameraPlaybackActivity;
import com.valterix.cam3.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Playing a camera video and showing a camera picture, opened from the album. */
@RunWith(RobolectricTestRunner.class)
public class CameraPlaybackTest {
    private AlbumHost camera;
    /**
     * Set by play() so tearDown can release the player even when an assertion fails partway
     * through a test.
     */
    private CameraPlaybackActivity playback;

    @Before
    public void setUp() {
        camera = new AlbumHost("F1A0000001", "media2");
    }

    @After
    public void tearDown() {
        camera.close();
        // A test that fails before play() leaves playback null, and a screen without a player has
        // nothing to release.
        if (playback != null && playback.binding.playerView.getPlayer() != null) {
            playback.binding.playerView.getPlayer().release();
        }
    }

    /** Taps the album's cell at this position (all tab: folder, video, picture) and starts the screen it opens. */
    private CameraPlaybackActivity play(int position) throws Exception {
        // album() starts a new album screen on each call. Positions follow the all tab's
        // newest-first order: 1 is VID_0002 and 2 is IMG_0001.
        cell(grid(camera.album(), 0), position).performClick();
        assertEquals("/app/CameraPlayback", camera.host.awaitRoute());
        return playback = camera.host.start(CameraPlaybackActivity.class, camera.host.lastStarted).get();
    }

    @Test
    public void playsAVideoWithTheTokenChangesSpeedAndGoesBack() throws Exception {
        play(1);
        String video = "/media/DCIM/VID_0002.mp4";
        // Each entry of the camera's seen() log reads as method, path and bearer token, so this
        // entry shows the player fetched the video with the page's token.
        idleUntil(() -> camera.camera.seen().contains("GET " + video + " Bearer " + camera.token));
        Player player = playback.binding.playerView.getPlayer();
        assertEquals("http://" + camera.camera.address() + video, player.getCurrentMediaItem().localConfiguration.uri.toString());

        TextView speed = playback.binding.playerView.findViewById(R.id.play_speed_setting);
        View menu = playback.binding.playerView.findViewById(R.id.speeding_setting_view);
        speed.performClick();
        assertEquals(View.VISIBLE, menu.getVisibility());
        playback.binding.playerView.findViewById(R.id.speeding_setting_05).performClick();
        // After the 0.5 entry is tapped, the speed must be exactly 0.5, the button must read 0.5x
        // and the menu must no longer be visible.
        assertEquals(0.5f, player.getPlaybackParameters().speed, 0f);
        assertEquals("0.5x", speed.getText().toString());
        assertNotEquals(View.VISIBLE, menu.getVisibility());

        // back is refused while the loading view shows, until the player has the camera's answer
        idleUntil(() -> player.getPlaybackState() != Player.STATE_BUFFERING && playback.systemBars.loadingView == null);
        // Back is tapped only once buffering has ended and the loading view is gone, so finishing
        // is tested in the state where it is allowed.
        playback.binding.playerView.findViewById(R.id.back_btn).performClick();
        assertTrue(playback.isFinishing());
    }

    @Test
    public void showsAPictureWithTheTokenAndGoesBack() throws Exception {
        play(2);
        idleUntil(() -> camera.camera.seen().contains("GET /media/DCIM/IMG_0001.jpg Bearer " + camera.token));
        assertEquals(View.VISIBLE, playback.binding.backButton.getVisibility());
        playback.binding.backButton.performClick();
        assertTrue(playback.isFinishing());
    }
}
