/*
 * Host-side contract for a GalleryView that adds a check of whether the view is attached.
 */
package app.gallery.ui;

import app.ui3.ViewHost;

public interface GalleryPresenterContract extends ViewHost<GalleryView> {
    boolean isViewAttached();
}
