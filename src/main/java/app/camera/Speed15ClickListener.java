/*
 * Playback-speed menu entry for one and a half times speed. On click it sets the player's speed,
 * updates the speed label and hides the menu.
 */
package app.camera;

import android.view.View;
import android.widget.TextView;

import com.valterix.app.camera.CameraPlaybackActivity;

/**
 * Passes 1.5 to setPlaybackSpeed, labels the choice "1.5x", and hides the menu container (4 is
 * View.INVISIBLE, so it keeps its space).
 */
public final class Speed15ClickListener implements View.OnClickListener {

    public final CameraPlaybackActivity activity;
    public final com.google.android.exoplayer2.ExoPlayer player;
    public final TextView label;
    public final View container;

    @Override
    public final void onClick(View v) {
        // setPlaybackSpeed is static and acts on the player passed in, so the speed applies to the
        // ExoPlayer given at construction, whatever activity instance is stored.
        CameraPlaybackActivity.setPlaybackSpeed(this.player, 1.5f);
        this.label.setText("1.5x");
        this.container.setVisibility(View.INVISIBLE);
    }

    public Speed15ClickListener(CameraPlaybackActivity cameraPlaybackActivity, com.google.android.exoplayer2.ExoPlayer exoPlayer, TextView textView, View menuContainer) {
        this.activity = cameraPlaybackActivity;
        this.player = exoPlayer;
        this.label = textView;
        this.container = menuContainer;
    }
}
