/*
 * A BasePresenter typed to ViewHost that adds no members of its own.
 */
package app.camera;

import app.ui3.BasePresenter;
import app.ui3.ViewHost;

public final class ObjectBasePresenter extends BasePresenter<ViewHost> {
}
