/*
 * Handles the 0.25x choice of a playback speed menu: it applies the speed through
 * CameraPlaybackActivity's static setPlaybackSpeed, updates the speed label and hides the menu
 * view it was built with.
 */
package app.camera;

import android.view.View;
import android.widget.TextView;

import com.valterix.app.camera.CameraPlaybackActivity;

public final class QuarterSpeedClickListener implements View.OnClickListener {

    public final CameraPlaybackActivity activity;

    public final com.google.android.exoplayer2.ExoPlayer player;

    public final TextView speedText;

    public final View menuView;

    public QuarterSpeedClickListener(CameraPlaybackActivity cameraPlaybackActivity, com.google.android.exoplayer2.ExoPlayer player, TextView textView, View view) {
        this.activity = cameraPlaybackActivity;
        this.player = player;
        this.speedText = textView;
        this.menuView = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Passes 0.25 to setPlaybackSpeed, shows the matching "0.25x" label, then hides the menu.
        CameraPlaybackActivity.setPlaybackSpeed(this.player, 0.25f);
        // The label is set by hand, so it must change together with the speed value above.
        this.speedText.setText("0.25x");
        // The menu keeps its layout space.
        this.menuView.setVisibility(View.INVISIBLE);
    }
}
