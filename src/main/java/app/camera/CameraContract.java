package app.camera;

import app.ui3.Presenter;

/**
 * Presenter side of the camera screen: requests the camera list and disconnects.
 */
public interface CameraContract extends Presenter<CameraView> {
    void requestCameraList();
    void disconnect();
}
