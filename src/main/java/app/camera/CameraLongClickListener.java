/*
 * Long press on a camera row turns the list's edit mode on and redraws every row, so each rebinds
 * with edit-mode alpha and handlers; returning true consumes the press so no click follows.
 */
package app.camera;

import android.view.View;

public final class CameraLongClickListener implements View.OnLongClickListener {

    public final CameraItemBinder binder;

    public CameraLongClickListener(CameraItemBinder cameraItemBinder) {
        this.binder = cameraItemBinder;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        CameraItemBinder cameraItemBinder = this.binder;
        cameraItemBinder.fragment.setEditMode(true);
        cameraItemBinder.fragment.adapter.notifyDataSetChanged();
        return true;
    }
}
