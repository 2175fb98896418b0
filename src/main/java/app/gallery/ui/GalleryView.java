/*
 * View side of the gallery. It receives an item list, or items with an AP lock hint and debug
 * text, from its GalleryPresenterContract host.
 */
package app.gallery.ui;

import app.ui3.Presenter;
import com.valterix.entity.GalleryEntity;

import java.util.ArrayList;
import java.util.List;

public interface GalleryView extends Presenter<GalleryPresenterContract> {
    void showItems(ArrayList<GalleryEntity> items);

    void showGalleryInfo(List<GalleryEntity> items, String apLockHint, String debugInfo);
}
