/*
 * Adapter that binds each GalleryEntity of a time-slice list into a fixed item layout. It shows
 * the entity's index, loads a rounded thumbnail with the activity's token, and attaches a
 * TimeSliceSwipeListener that handles vertical swipes on the item.
 */
package app.gallery.ui;

import android.content.Context;
import android.widget.ImageView;

import com.valterix.app.gallery.TimeSliceActivity;
import com.valterix.entity.GalleryEntity;

import java.util.ArrayList;

import adapter.BaseAdapter;
import app.util.ImageLoader;
import recycler.ViewHolder;

/**
 * Show time slice list
 */
public final class TimeSliceAdapter extends BaseAdapter<GalleryEntity> {
    public final TimeSliceActivity activity;

    public TimeSliceAdapter(TimeSliceActivity activity, Context context, ArrayList list) { super(context, 2131558539, list); this.activity = activity; }
    @Override public final void convert(ViewHolder holder, GalleryEntity entity) {
        holder.setText(2131362628, "" + entity.getIndex());
        ImageLoader.loadRounded((ImageView) holder.getView(2131362172), entity.getThumbUri(), 8, activity.token);
        // A new touch listener is set on every bind, replacing the one left from the entity the
        // recycled view showed before.
        holder.itemView.setOnTouchListener(new TimeSliceSwipeListener(this, entity));
    }
}
