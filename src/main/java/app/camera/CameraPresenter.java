package app.camera;

import app.ui3.BasePresenter;

/**
 * Adds no behaviour to BasePresenter; its view type is Object.
 */
public final class CameraPresenter extends BasePresenter<Object> {
}
