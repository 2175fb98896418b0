/*
 * Empty presenter named in VideoListFragment's BindingInfo; it adds nothing.
 */
package explore;

import app.ui3.BasePresenter;
import app.ui3.ViewHost;

public final class VideoListPresenter extends BasePresenter<ViewHost> {

}
