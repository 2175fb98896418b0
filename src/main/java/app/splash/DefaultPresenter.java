package app.splash;

import app.ui3.BasePresenter;

/**
 * Presenter with no view type and no behavior beyond BasePresenter.
 */
public final class DefaultPresenter extends BasePresenter<Object> {
}
