package app.ui2;

import app.ui3.BasePresenter;

/**
 * Presenter bound to Object, with no behaviour beyond BasePresenter.
 */
public final class ObjectPresenter extends BasePresenter<Object> {
}
