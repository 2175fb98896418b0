package app.mine.logic;

import app.ui3.BasePresenter;

/**
 * Adds nothing to BasePresenter. Its view type is Object.
 */
public final class PlaceholderPresenterA extends BasePresenter<Object> {
}
