/*
 * Empty presenter named in SubPageFragment's BindingInfo; it adds nothing.
 */
package explore;

import app.ui3.BasePresenter;
import app.ui3.ViewHost;

public final class SubPagePresenter extends BasePresenter<ViewHost> {

}
