/*
 * View operations for the camera connect screen, driven by a CameraContract presenter.
 */
package app.camera;

import java.util.ArrayList;

import app.ui3.ViewHost;

public interface CameraView extends ViewHost<CameraContract> {
    void showEmpty();
    void showStatus(int state);
    void showConnecting();
    void showCameras(ArrayList items);
    void hideProgress();
}
