package app.ui2;

import app.ui3.BasePresenter;

/**
 * Second presenter bound to Object, with no behaviour beyond BasePresenter.
 */
public final class EmptyObjectPresenter extends BasePresenter<Object> {
}
