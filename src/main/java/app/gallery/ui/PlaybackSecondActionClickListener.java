package app.gallery.ui;

import android.view.View;

import com.valterix.app.gallery.PlaybackTimeSliceActivity;

/**
 * Delete button of the time-slice result: the presenter deletes the file on the camera and closes
 * the screen.
 */
public final class PlaybackSecondActionClickListener implements View.OnClickListener {
    public final PlaybackTimeSliceActivity activity;
    public final String ip;
    public final String token;
    public final String fileName;

    public PlaybackSecondActionClickListener(PlaybackTimeSliceActivity activity, String ip, String token, String fileName) {
        this.activity = activity;
        this.ip = ip;
        this.token = token;
        this.fileName = fileName;
    }

    @Override
    public final void onClick(View v) {
        activity.presenter.deleteMedia(ip, token, fileName);
    }
}
