/*
 * Presenter with no members of its own; everything comes from BasePresenter.
 */
package app.camera;

import app.ui3.BasePresenter;
import app.ui3.ViewHost;

public final class CameraPresenter extends BasePresenter<ViewHost> {
}
