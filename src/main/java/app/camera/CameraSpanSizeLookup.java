/*
 * Sets each camera grid item's width from the entity at that adapter position in the fragment's
 * shared list.
 */
package app.camera;

import androidx.recyclerview.widget.GridLayoutManager;

import com.valterix.entity.CameraEntity;

public final class CameraSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final CameraListFragment fragment;

    public CameraSpanSizeLookup(CameraListFragment cameraListFragment) {
        this.fragment = cameraListFragment;
    }

    @Override
    public final int getSpanSize(int i) {
        CameraEntity cameraEntity = (CameraEntity) this.fragment.entities.get(i);
        // Only a shared entity without a serial fills both columns; every other entity takes one.
        return (!cameraEntity.isShare() || cameraEntity.getSn() != null) ? 1 : 2;
    }
}
