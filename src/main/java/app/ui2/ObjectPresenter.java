/*
 * Presenter with no members of its own; BasePresenter supplies all behaviour.
 */
package app.ui2;

import app.ui3.BasePresenter;
import app.ui3.ViewHost;

public final class ObjectPresenter extends BasePresenter<ViewHost> {
}
