/*
 * View contract for the share-camera screen, receiving the camera list to show.
 */
package app.mine.logic;

import com.valterix.entity.CameraEntity;

import app.ui3.ViewHost;

import java.util.List;

public interface ShareCameraView extends ViewHost<ShareCameraPresenter> {
    void showCameras(List<CameraEntity> cameras);
}
