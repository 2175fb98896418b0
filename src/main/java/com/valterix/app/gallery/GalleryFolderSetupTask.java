/*
 * A Runnable that finishes setting up the gallery folder screen: it hides the loading state, puts
 * a three-column grid adapter over the activity's sampledList, shows the list, leaves edit mode
 * and reapplies the activity's scaleList. The inner adapter binds each entity to a cell. It loads
 * the thumbnail with the task's auth headers, picks the selection mark image from the entity's
 * select flag, and shows or hides the mark by the activity's selectMode. Each cell gets a click
 * listener built from the adapter and its entity.
 */
package com.valterix.app.gallery;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.load.model.LazyHeaders;
import com.valterix.entity.GalleryEntity;

import adapter.BaseAdapter;
import app.gallery.ui.ItemClickListener;
import app.util.ImageLoader;
import me.jessyan.autosize.utils.AutoSizeUtils;
import recycler.ViewHolder;

public final class GalleryFolderSetupTask implements Runnable {
    public final GalleryFolderActivity activity;
    public final LazyHeaders authHeaders;

    public GalleryFolderSetupTask(GalleryFolderActivity activity, LazyHeaders authHeaders) {
        this.activity = activity;
        this.authHeaders = authHeaders;
    }

    @Override
    public final void run() {
        GalleryFolderActivity gfa = this.activity;
        gfa.hideLoading();
        // The adapter is stored on the activity before it is attached, so other activity code can
        // reach it through gfa.adapter.
        gfa.adapter = new GalleryAdapter(gfa);
        gfa.binding.listView.setLayoutManager(new GridLayoutManager((Context) gfa, 3));
        gfa.binding.listView.setAdapter(gfa.adapter);
        gfa.binding.listView.setVisibility(View.VISIBLE);
        gfa.setEditMode(false);
        gfa.selectScale(gfa.scaleList);
    }

    /** One frame cell: thumbnail, index and the selection mark. */
    public final class GalleryAdapter extends BaseAdapter<GalleryEntity> {
        public final GalleryFolderSetupTask outer = GalleryFolderSetupTask.this;

        public GalleryAdapter(GalleryFolderActivity gfa) {
            // The adapter is given the activity's sampledList itself, not a filtered subset.
            super(gfa, 2131558537, gfa.sampledList);
        }

        @Override
        public final void convert(ViewHolder holder, GalleryEntity item) {
            GalleryEntity galleryEntity = (GalleryEntity) item;
            ImageView thumbView = (ImageView) holder.getView(2131362172);
            ImageView selectView = (ImageView) holder.getView(2131362190);
            holder.setText(2131362628, "" + galleryEntity.getIndex());
            String thumbUri = galleryEntity.getThumbUri();
            GalleryFolderSetupTask task = GalleryFolderSetupTask.this;
            // The corner radius is 8 dp converted to pixels for this screen. The same authHeaders
            // object given to the task goes with every thumbnail request.
            ImageLoader.load(thumbView, thumbUri, AutoSizeUtils.dp2px(task.activity, 8.0F), task.authHeaders);
            if (galleryEntity.isSelect()) {
                selectView.setImageResource(2131689527);
            } else {
                selectView.setImageResource(2131689528);
            }
            // INVISIBLE, not GONE, keeps the mark's space in the cell, so the layout does not
            // shift when selectMode toggles.
            if (task.activity.selectMode) {
                selectView.setVisibility(View.VISIBLE);
            } else {
                selectView.setVisibility(View.INVISIBLE);
            }
            ItemClickListener listener = new ItemClickListener(this, galleryEntity, 0);
            holder.itemView.setOnClickListener(listener);
        }
    }
}
