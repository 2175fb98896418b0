/*
 * Presenter with no members of its own; all behaviour comes from BasePresenter.
 */
package app.ui2;

import app.ui3.BasePresenter;
import app.ui3.ViewHost;

public final class EmptyObjectPresenter extends BasePresenter<ViewHost> {
}
