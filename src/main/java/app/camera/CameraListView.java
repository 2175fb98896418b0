/*
 * The view side of the camera list screen, with progress, list and empty states.
 */
package app.camera;

import java.util.ArrayList;

import app.ui3.ViewHost;

import com.valterix.entity.CameraEntity;

public interface CameraListView extends ViewHost<CameraListContract> {
    void showProgress();
    void hideProgress();
    void showCameras(ArrayList<CameraEntity> list, boolean refreshing);
    void showEmpty();
}
