/*
 * A BasePresenter for ViewHost that adds no behaviour of its own.
 */
package app.splash;

import app.ui3.BasePresenter;
import app.ui3.ViewHost;

public final class DefaultPresenter extends BasePresenter<ViewHost> {
}
