/*
 * View contract for the remote media screen, paired with RemoteMediaContract.
 */
package app.gallery.ui;

import app.ui3.ViewHost;

public interface RemoteMediaView extends ViewHost<RemoteMediaContract> {
}
