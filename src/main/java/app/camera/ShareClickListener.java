/*
 * Click listener on a camera row that opens the main screen's panel for that camera. It tells the
 * panel whether the camera is shared, anchors the panel on the row's view, and gives it a
 * RemarkPayload holding the binder, the camera and the name.
 */
package app.camera;

import android.view.View;

import com.valterix.entity.CameraEntity;

import recycler.ViewHolder;
import app.splash.MainView;

public final class ShareClickListener implements View.OnClickListener {

    public final CameraItemBinder parent;
    public final CameraEntity entity;
    public final ViewHolder holder;
    public final String name;

    @Override
    public final void onClick(View v) {
        CameraListFragment cameraFragment = this.parent.fragment;
        // Clicks are ignored while drag mode is on, the same guard that a row tap uses.
        if (!cameraFragment.dragHelper.enabled) {
            MainView mainActivity = (MainView) cameraFragment.getActivity();
            // getActivity returns null once the fragment is detached, and in that case the click
            // is dropped.
            if (mainActivity != null) {
                mainActivity.showPanel(this.entity.isShare(), this.holder.itemView, new RemarkPayload(this.parent, this.entity, this.name));
            }
        }
    }

    public ShareClickListener(CameraItemBinder cameraItemBinder, CameraEntity cameraEntity, ViewHolder viewHolder, String str) {
        this.parent = cameraItemBinder;
        this.entity = cameraEntity;
        this.holder = viewHolder;
        this.name = str;
    }
}
