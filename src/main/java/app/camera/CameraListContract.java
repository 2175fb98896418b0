/*
 * Presenter operations for the camera list: save a new order, connect to one camera, remove one
 * camera.
 */
package app.camera;

import java.util.ArrayList;

import app.ui3.Presenter;

import com.valterix.entity.CameraEntity;

public interface CameraListContract extends Presenter<CameraListView> {
    void updateCameraList(ArrayList cameras);
    void connectCamera(CameraEntity camera);
    void removeCamera(CameraEntity camera);
}
