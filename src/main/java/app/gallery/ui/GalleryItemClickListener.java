/*
 * Click handler for one gallery grid item. In select mode it toggles the item's selection;
 * otherwise it opens a playback or folder page based on the entity's kind. The token captured at
 * construction goes to the playback page together with the source URI.
 */
package app.gallery.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valterix.entity.GalleryEntity;

public final class GalleryItemClickListener implements View.OnClickListener {
    public final GalleryEntityAdapter adapter;
    public final GalleryEntity entity;
    public final String token;

    public GalleryItemClickListener(GalleryEntityAdapter tab, GalleryEntity entity, String token) {
        this.adapter = tab;
        this.entity = entity;
        this.token = token;
    }

    @Override
    public final void onClick(View view) {
        GalleryGridController controller = adapter.controller;
        // Select mode is checked before the type checks, so while it is on a click never opens a
        // page; the whole adapter is refreshed to redraw the check state.
        if (controller.selectMode) {
            entity.setSelect(!entity.isSelect());
            controller.adapter.notifyDataSetChanged();
        } else if (entity.isPicture()) {
            ARouter.getInstance().build("/app/CameraPlayback").withString("EXTRA_TITLE", "picture")
                    .withString("EXTRA_URL", entity.getSourceUri()).withString("EXTRA_TOKEN", token).navigation();
        } else if (entity.isVideo()) {
            ARouter.getInstance().build("/app/CameraPlayback").withString("EXTRA_TITLE", "video")
                    .withString("EXTRA_URL", entity.getSourceUri()).withString("EXTRA_TOKEN", token).navigation();
        } else if (entity.isDelay()) {
            // A delay entity that is a folder opens the gallery array page with the whole entity,
            // rather than playing its URI.
            if (entity.isFolder()) {
                ARouter.getInstance().build("/app/gallery_array").withSerializable("extra_gallery", entity).navigation();
            } else {
                ARouter.getInstance().build("/app/CameraPlayback").withString("EXTRA_TITLE", "delay")
                        .withString("EXTRA_URL", entity.getSourceUri()).withString("EXTRA_TOKEN", token).navigation();
            }
        }
    }
}
