/*
 * View contract for the gallery list screen, which receives sorted entities and the hasSn flag.
 */
package app.gallery.ui;

import app.ui3.ViewHost;

import java.util.ArrayList;

public interface GalleryListView2 extends ViewHost<GalleryHomeView> {
    void showList(ArrayList entities, boolean hasSn);
}
