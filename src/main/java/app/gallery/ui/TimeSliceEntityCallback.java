/*
 * Holds a TimeSliceActivity and a position fixed at construction. onResult casts the result to
 * GalleryEntity, writes it into displayItems at that position and refreshes the adapter.
 */
package app.gallery.ui;

import com.valterix.app.gallery.TimeSliceActivity;
import com.valterix.entity.GalleryEntity;

import java.io.Serializable;

import app.callback.Callback2;

/**
 * Replaces the slice at the given position with the chosen entity
 */
public final class TimeSliceEntityCallback implements Callback2 {
    public final TimeSliceActivity activity;
    public final int position;

    public TimeSliceEntityCallback(TimeSliceActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onResult(Serializable gentity) {
        GalleryEntity entity = (GalleryEntity) gentity;
        // If displayItems has shrunk since construction so that position is out of range, set
        // throws IndexOutOfBoundsException.
        activity.displayItems.set(position, entity);
        activity.adapter.notifyDataSetChanged();
    }
}
