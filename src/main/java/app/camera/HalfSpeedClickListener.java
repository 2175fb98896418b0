package app.camera;

import android.view.View;
import android.widget.TextView;

import com.valterix.app.camera.CameraPlaybackActivity;

public final class HalfSpeedClickListener implements View.OnClickListener {

    public final CameraPlaybackActivity activity;

    public final com.google.android.exoplayer2.ExoPlayer player;

    public final TextView speedText;

    public final View menuView;

    public HalfSpeedClickListener(CameraPlaybackActivity cameraPlaybackActivity, com.google.android.exoplayer2.ExoPlayer player, TextView textView, View view) {
        this.activity = cameraPlaybackActivity;
        this.player = player;
        this.speedText = textView;
        this.menuView = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Passes 0.5 to setPlaybackSpeed, shows the matching "0.5x" label, then hides the menu.
        CameraPlaybackActivity.setPlaybackSpeed(this.player, 0.5f);
        this.speedText.setText("0.5x");
        // The menu keeps its layout space while hidden.
        this.menuView.setVisibility(View.INVISIBLE);
    }
}
