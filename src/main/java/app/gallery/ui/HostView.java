package app.gallery.ui;

import app.ui3.ViewHost;

/**
 * View contract with no methods of its own; MessagePresenter attaches to it.
 */
public interface HostView extends ViewHost<Object> {
}
