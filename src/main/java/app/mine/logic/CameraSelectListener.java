/*
 * Toggles a camera's selection when its grid cell is tapped, then redraws the list so the select
 * icon matches the new state.
 */
package app.mine.logic;

import com.valterix.entity.CameraEntity;

public final class CameraSelectListener implements android.view.View.OnClickListener {
    public final ShareCameraAdapter adapter;
    public final CameraEntity camera;

    public CameraSelectListener(ShareCameraAdapter adapter, CameraEntity camera) {
        this.adapter = adapter;
        this.camera = camera;
    }

    @Override
    public final void onClick(android.view.View v) {
        camera.setSelect(!camera.isSelect());
        // The refresh goes through the activity's adapter field, not the adapter held here, so the
        // redraw covers whatever list the activity currently shows.
        adapter.activity.adapter.notifyDataSetChanged();
    }
}
