/*
 * Empty presenter named in TutorialFragment's BindingInfo; it adds nothing.
 */
package explore;

import app.ui3.BasePresenter;
import app.ui3.ViewHost;

public final class TutorialPresenter extends BasePresenter<ViewHost> {

}
