/*
 * View type with no methods of its own, parameterized over Object.
 */
package app.gallery.ui;

import app.ui3.ViewHost;

public interface GalleryListView extends ViewHost<Object> {
}
