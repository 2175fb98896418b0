/*
 * Empty presenter named in ExplorePageFragment's BindingInfo; it adds nothing.
 */
package explore;

import app.ui3.BasePresenter;
import app.ui3.ViewHost;

public final class ExplorePageFragmentPresenter extends BasePresenter<ViewHost> {

}
