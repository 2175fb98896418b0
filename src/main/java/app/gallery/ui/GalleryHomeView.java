/*
 * Presenter contract for the gallery home screen that adds a switch for editability.
 */
package app.gallery.ui;

import app.ui3.Presenter;

public interface GalleryHomeView extends Presenter<GalleryListView2> {
    void setEditable(boolean editable);
}
