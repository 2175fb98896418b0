package app.gallery.ui;

import android.view.View;

import com.valterix.app.gallery.PlaybackTimeSliceActivity;

/**
 * Download button of the time-slice result: the presenter looks the file up on the camera and
 * downloads it.
 */
public final class PlaybackActionClickListener implements View.OnClickListener {
    public final PlaybackTimeSliceActivity activity;
    public final String ip;
    public final String token;
    public final String fileName;

    public PlaybackActionClickListener(PlaybackTimeSliceActivity activity, String ip, String token, String fileName) {
        this.activity = activity;
        this.ip = ip;
        this.token = token;
        this.fileName = fileName;
    }

    @Override
    public final void onClick(View v) {
        activity.presenter.downloadMedia(ip, token, fileName);
    }
}
