/*
 * Binds the camera list entry whose CameraEntity is flagged isAdd, the tile that opens the
 * add-camera flow.
 */
package app.camera;

import com.valterix.entity.CameraEntity;

import recycler.ItemDelegate;
import recycler.ViewHolder;

public final class AddCameraItemBinder implements ItemDelegate {

    public final CameraListFragment fragment;

    public AddCameraItemBinder(CameraListFragment ce) {
        this.fragment = ce;
    }

    @Override
    public final int getLayoutId() {
        return 2131558545;
    }

    @Override
    public final boolean isForViewType(Object o) {
        return ((CameraEntity) o).isAdd();
    }

    @Override
    public final void convert(ViewHolder viewHolder, Object o, int i) {
        CameraEntity cameraEntity = (CameraEntity) o;
        // Alpha is set in both branches because rows are recycled and would otherwise keep 0.5
        // from an earlier edit mode; the tile is dimmed while editing.
        if (this.fragment.dragHelper.enabled) {
            viewHolder.itemView.setAlpha(0.5f);
        } else {
            viewHolder.itemView.setAlpha(1.0f);
        }
        viewHolder.itemView.setOnClickListener(new ActionClickListener3(this, 0));
    }
}
