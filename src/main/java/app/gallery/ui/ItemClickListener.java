/*
 * Routes a click by kind: kind 0 handles a photo cell in the gallery folder, and any other kind
 * opens an input dialog for a develop setting. To match, owner must be a GalleryAdapter or
 * DevelopAdapter and payload a GalleryEntity or a String array.
 */
package app.gallery.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valterix.app.gallery.GalleryFolderActivity;
import com.valterix.app.gallery.GalleryFolderSetupTask.GalleryAdapter;
import com.valterix.entity.GalleryEntity;
import com.valterix.view.InputDialog;

import java.io.Serializable;
import java.util.Objects;

import adapter.BaseAdapter;
import app.camera.NoOpClickListener;
import app.mine.logic.DevelopAdapter;
import app.mine.logic.DevelopValueCallback;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseAdapter owner;
    public final Serializable payload;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                final GalleryAdapter adapter = (GalleryAdapter) this.owner;
                GalleryEntity entity = (GalleryEntity) this.payload;
                GalleryFolderActivity that = adapter.outer.activity;
                // In select mode a tap only flips the item's flag and redraws the whole list;
                // otherwise it opens the CameraPlayback route with the item's source URI and the
                // activity's bearer token.
                if (that.selectMode) {
                    entity.setSelect(!entity.isSelect());
                    that.adapter.notifyDataSetChanged();
                } else {
                    ARouter.getInstance().build("/app/CameraPlayback").withString("EXTRA_TITLE", "picture").withString("EXTRA_URL", entity.getSourceUri()).withString("EXTRA_TOKEN", that.bearerToken).navigation();
                }
                return;
            }
            default: {
                final DevelopAdapter developAdapter = (DevelopAdapter) this.owner;
                // The array needs at least two entries: index 0 becomes the dialog title and index
                // 1 its initial content, and DevelopValueCallback receives the same array.
                String[] pair = (String[]) this.payload;
                InputDialog dialog = new InputDialog(Objects.requireNonNull(developAdapter.activity));
                dialog.title = pair[0];
                dialog.content = pair[1];
                dialog.resultCallback = new DevelopValueCallback(developAdapter, pair);
                dialog.confirmListener = new NoOpClickListener();
                dialog.showPopupWindow();
            }
        }
    }

    public ItemClickListener(BaseAdapter baseAdapter, Serializable serializable, int i) {
        this.kind = i;
        this.owner = baseAdapter;
        this.payload = serializable;
    }
}
