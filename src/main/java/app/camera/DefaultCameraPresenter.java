/*
 * A presenter with no behaviour of its own beyond BasePresenter, bound to a plain ViewHost.
 */
package app.camera;

import app.ui3.BasePresenter;
import app.ui3.ViewHost;

public final class DefaultCameraPresenter extends BasePresenter<ViewHost> {
}
