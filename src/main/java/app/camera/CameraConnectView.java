/*
 * View contract for camera-connect screens, with Object as the host type argument.
 */
package app.camera;

import app.ui3.ViewHost;

public interface CameraConnectView extends ViewHost<Object> {
}
