/*
 * A presenter with no members of its own, typed to the plain ViewHost.
 */
package app.camera;

import app.ui3.BasePresenter;
import app.ui3.ViewHost;

public final class ObjectPresenter extends BasePresenter<ViewHost> {
}
