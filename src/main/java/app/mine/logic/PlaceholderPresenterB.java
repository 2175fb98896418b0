/*
 * Adds nothing to BasePresenter; binds it to a raw, untyped ViewHost.
 */
package app.mine.logic;

import app.ui3.BasePresenter;
import app.ui3.ViewHost;

public final class PlaceholderPresenterB extends BasePresenter<ViewHost> {
}
