/*
 * Renders a camera entity that is neither the add placeholder nor carries a serial number, showing
 * only its remark text.
 */
package app.camera;

import com.valterix.entity.CameraEntity;

import recycler.ItemDelegate;
import recycler.ViewHolder;

public final class CameraEntityViewBinder implements ItemDelegate {
    @Override
    public final boolean isForViewType(Object obj) {
        CameraEntity cameraEntity = (CameraEntity) obj;
        // Entities where isAdd is true or the serial is non-null are left to the other binders.
        return !cameraEntity.isAdd() && cameraEntity.getSn() == null;
    }

    @Override
    public final void convert(ViewHolder viewHolder, Object obj, int i) {
        viewHolder.setText(2131362639, ((CameraEntity) obj).getRemark());
    }

    @Override
    public final int getLayoutId() {
        return 2131558546;
    }
}
