package app.camera;

import app.ui3.Presenter;

/**
 * Presenter side of the camera connect screen: starts the connection and opens the guide.
 */
public interface CameraContract extends Presenter<CameraView> {
    void start();
    void openGuide();
}
