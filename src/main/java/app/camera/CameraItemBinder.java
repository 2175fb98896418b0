/*
 * Binds each real camera row of the camera list, filling image, name, serial and status icons from
 * a CameraEntity and wiring click, long-click and share handlers. Both the look and the handlers
 * depend on whether the owning fragment's drag helper is in edit mode.
 */
package app.camera;

import android.view.View;

import com.alibaba.android.arouter.utils.TextUtils;
import com.valterix.entity.CameraEntity;

import recycler.ItemDelegate;
import recycler.ViewHolder;

public final class CameraItemBinder implements ItemDelegate {

    public final CameraListFragment fragment;

    public CameraItemBinder(CameraListFragment ce) {
        this.fragment = ce;
    }

    @Override
    public final int getLayoutId() {
        return 2131558544;
    }

    @Override
    public final boolean isForViewType(Object o) {
        // Matches only entries that are not the add tile and have a serial, so an entry with a
        // null serial matches neither this binder nor AddCameraItemBinder.
        return (((CameraEntity) o).isAdd() || ((CameraEntity) o).getSn() == null) ? false : true;
    }

    @Override
    public final void convert(ViewHolder viewHolder, Object o, int i) {
        CameraEntity cameraEntity = (CameraEntity) o;
        if (this.fragment.dragHelper.enabled) {
            // In edit mode shared cameras drop to 0.5 while others stay opaque; outside edit mode
            // every recycled row is reset to 1.0.
            if (cameraEntity.isShare()) {
                viewHolder.itemView.setAlpha(0.5f);
            } else {
                viewHolder.itemView.setAlpha(1.0f);
            }
        } else {
            viewHolder.itemView.setAlpha(1.0f);
        }
        String remark = cameraEntity.getRemark();
        if (TextUtils.isEmpty(remark)) {
            // The fallback label is also the text handed to the share listener below.
            remark = "EON";
        }
        String sn = cameraEntity.getSn();
        if (TextUtils.isEmpty(sn)) {
            sn = "";
        }
        boolean isOnline = cameraEntity.isOnline();
        boolean isTUTK = cameraEntity.isTUTK();
        viewHolder.setImage(2131362157, cameraEntity.getLitterImage());
        viewHolder.setText(2131362639, remark);
        viewHolder.setText(2131362664, sn);
        viewHolder.setImage(2131362193, isOnline ? 2131689535 : 2131689534);
        viewHolder.setImage(2131362159, isTUTK ? 2131689537 : 2131689536);
        viewHolder.setVisible(2131362159, this.fragment.loggedIn);
        viewHolder.setOnClickListener(2131362178, new ShareClickListener(this, cameraEntity, viewHolder, remark));
        boolean editing = this.fragment.dragHelper.enabled;
        View itemView = viewHolder.itemView;
        // Long press is removed while editing, so it can only start edit mode, never restart it.
        if (editing) {
            itemView.setOnLongClickListener(null);
        } else {
            itemView.setOnLongClickListener(new CameraLongClickListener(this));
        }
        itemView.setOnClickListener(new EntityClickListener(this, 0, cameraEntity));
    }
}
