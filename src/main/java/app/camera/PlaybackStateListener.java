/*
 * Hides the playback screen's loading view on every state change except buffering (ExoPlayer state
 * 2), so idle, ready and ended all clear it.
 */
package app.camera;

import com.valterix.app.camera.CameraPlaybackActivity;
import com.google.android.exoplayer2.Player;

public final class PlaybackStateListener implements Player.Listener {

    public final CameraPlaybackActivity activity;

    public PlaybackStateListener(CameraPlaybackActivity cameraPlaybackActivity) {
        this.activity = cameraPlaybackActivity;
    }

    @Override
    public final void onPlaybackStateChanged(int i10) {
        if ((i10 == 2 ? (char) 1 : (char) 0) == 0) {
            this.activity.hideLoading();
        }
    }
}
