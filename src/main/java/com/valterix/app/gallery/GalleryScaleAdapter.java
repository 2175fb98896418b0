/*
 * A list adapter for scale choices. Each ScaleEntity row shows its title and content, shows one of
 * two icons depending on isSelect, and gets a click listener built from this adapter, the code 1
 * and the entity. The activity is kept for later use, while the separate Context is what the base
 * adapter inflates with.
 */
package com.valterix.app.gallery;

import adapter.BaseAdapter;

import android.content.Context;

import app.camera.ItemClickListener;

import com.valterix.app.R;

import java.util.List;

import recycler.ViewHolder;

public final class GalleryScaleAdapter extends BaseAdapter<GalleryScaleActivity.ScaleEntity> {
    public final GalleryScaleActivity activity;

    public GalleryScaleAdapter(GalleryScaleActivity galleryScaleActivity, Context context, List list) {
        super(context, 2131558538, list);
        this.activity = galleryScaleActivity;
    }

    @Override
    public final void convert(ViewHolder holder, GalleryScaleActivity.ScaleEntity item) {
        GalleryScaleActivity.ScaleEntity scaleEntity = (GalleryScaleActivity.ScaleEntity) item;
        holder.setText(R.id.item_title, scaleEntity.title);
        holder.setText(R.id.item_content, scaleEntity.content);
        holder.itemView.setOnClickListener(new ItemClickListener(this, 1, scaleEntity));
        // The icon is set on every bind, not just when it changes, because recycled holders may
        // still show a previous row's state.
        if (scaleEntity.isSelect) {
            holder.setImage(R.id.item_icon, 2131689610);
        } else {
            holder.setImage(R.id.item_icon, 2131689609);
        }
    }
}
