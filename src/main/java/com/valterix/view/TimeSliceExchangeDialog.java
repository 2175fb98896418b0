/*
 * Wires a three-column grid of candidate frames to TimeSliceExchangeDialogAdapter. The adapter
 * receives this dialog and so can reach the activity and pickListener. The list and the close
 * button are set up once in the constructor, not on each show.
 */
package com.valterix.view;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valterix.app.gallery.TimeSliceActivity;
import com.valterix.cam3.R;
import com.valterix.entity.GalleryEntity;

import java.util.ArrayList;

import app.callback.Callback2;
import app.gallery.ui.MainActionClickListener;
import razerdp.basepopup.BasePopupWindow;

/**
 * Lists the frames lying between two neighbours of the preview strip; the one picked replaces the
 * swiped frame through pickListener.
 */
public class TimeSliceExchangeDialog extends BasePopupWindow {
    /**
     * Kept for the adapter, which reads the activity's authHeaders to load thumbnails.
     */
    public final TimeSliceActivity activity;
    public final Callback2<GalleryEntity> pickListener;

    public TimeSliceExchangeDialog(TimeSliceActivity activity, ArrayList<GalleryEntity> candidates, Callback2<GalleryEntity> pickListener) {
        super(activity);
        this.activity = activity;
        this.pickListener = pickListener;
        RecyclerView list = findViewById(R.id.rv);
        list.setLayoutManager(new GridLayoutManager(activity, 3));
        list.setAdapter(new TimeSliceExchangeDialogAdapter(this, candidates));
        findViewById(R.id.ivClose).setOnClickListener(new MainActionClickListener(this, 3));
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_timeslice_exchange);
    }

    public void dismissDialog() {
        dismiss();
    }
}
