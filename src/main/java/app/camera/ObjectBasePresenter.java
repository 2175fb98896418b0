package app.camera;

import app.ui3.BasePresenter;

/**
 * Presenter with an untyped view, for screens that need BasePresenter behavior without a specific
 * view interface.
 */
public final class ObjectBasePresenter extends BasePresenter<Object> {
}
