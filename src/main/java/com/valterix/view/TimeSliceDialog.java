/*
 * Holds what the time-slice job needs: folder, chosen frames, style, camera ip and token. It hands
 * itself to TimeSlicePoller, which runs on the IO pool together with the progress text and bar.
 * Nothing in the dialog itself talks to the camera.
 */
package com.valterix.view;

import android.view.View;
import android.widget.TextView;

import com.valterix.app.gallery.TimeSliceActivity;
import com.valterix.cam3.R;
import com.valterix.common.util.HiScheduler;
import com.valterix.entity.GalleryEntity;

import java.util.ArrayList;

import app.ui.TimeSlicePoller;
import razerdp.basepopup.BasePopupWindow;

/**
 * Makes the time-slice video on the camera: shows its progress while TimeSlicePoller starts the job
 * and polls it, and opens the result when it is done.
 */
public class TimeSliceDialog extends BasePopupWindow {
    public final GalleryEntity folder;
    public final ArrayList<GalleryEntity> selectedIndices;
    public final int selectedStyle;
    public final String ip;
    public final String token;

    public TimeSliceDialog(TimeSliceActivity activity, GalleryEntity folder, ArrayList<GalleryEntity> frames, int style, String ip, String token) {
        super(activity);
        this.folder = folder;
        this.selectedIndices = frames;
        this.selectedStyle = style;
        this.ip = ip;
        this.token = token;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_timeslice);
    }

    /**
     * Returns false for every back press instead of using the popup's default handling; closing
     * goes through dismissDialog.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    public void showDialog() {
        // Shown first so the progress views exist when they are looked up and passed to the
        // poller.
        showPopupWindow();
        HiScheduler.IO.execute(new TimeSlicePoller(this, (TextView) findViewById(R.id.tvProgress), (HiProgressBar) findViewById(R.id.progressbar)));
    }

    public void dismissDialog() {
        dismiss();
    }
}
