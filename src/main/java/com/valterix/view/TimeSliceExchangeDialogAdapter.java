/*
 * Binds each candidate frame: its index as text, its thumbnail loaded with the activity's auth
 * headers, and a tap listener that carries that frame to GalleryPickListener.
 */
package com.valterix.view;

import android.widget.ImageView;

import com.valterix.cam3.R;
import com.valterix.entity.GalleryEntity;

import java.util.ArrayList;

import adapter.BaseAdapter;
import app.ui.GalleryPickListener;
import app.util.ImageLoader;
import recycler.ViewHolder;

/**
 * Rows of TimeSliceExchangeDialog: a frame's thumbnail and number; a tap picks it.
 */
public final class TimeSliceExchangeDialogAdapter extends BaseAdapter<GalleryEntity> {
    public final TimeSliceExchangeDialog owner;

    public TimeSliceExchangeDialogAdapter(TimeSliceExchangeDialog owner, ArrayList<GalleryEntity> list) {
        super(owner.getContext(), R.layout.item_gallery_timeslice_exchange, list);
        this.owner = owner;
    }

    @Override
    public void convert(ViewHolder holder, GalleryEntity entity) {
        // String concatenation turns the int index into text.
        holder.setText(R.id.tvIndex, "" + entity.getIndex());
        ImageLoader.load((ImageView) holder.getView(R.id.ivImage), entity.getThumbUri(), 8, owner.activity.authHeaders);
        // A new listener is set on every bind, because a recycled row would otherwise keep an
        // earlier frame.
        holder.itemView.setOnClickListener(new GalleryPickListener(this, entity));
    }
}
