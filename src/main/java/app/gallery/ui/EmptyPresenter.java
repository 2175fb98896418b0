/*
 * Presenter for ViewHost views that adds nothing to BasePresenter's behaviour.
 */
package app.gallery.ui;

import app.ui3.BasePresenter;
import app.ui3.ViewHost;

public final class EmptyPresenter extends BasePresenter<ViewHost> {


}
