package app.camera;

import com.valterix.entity.CameraEntity;

import binder.ItemBinder;
import binder.ViewHolder;

public final class CameraEntityViewBinder implements ItemBinder {
    @Override
    public final boolean isForItem(Object obj) {
        CameraEntity cameraEntity = (CameraEntity) obj;
        // Matches entries that are not the add tile and have no serial number; both must hold.
        return !cameraEntity.isAdd() && cameraEntity.getSn() == null;
    }

    @Override
    public final void bind(ViewHolder viewHolder, Object obj, int i) {
        viewHolder.setText(2131362639, ((CameraEntity) obj).getRemark());
    }

    @Override
    public final int getLayoutId() {
        return 2131558546;
    }
}
