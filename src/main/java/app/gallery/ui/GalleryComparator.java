/*
 * Orders gallery entities by date, newest first, and GalleryListCallback uses it before showing a
 * list. The right-hand entity's date must be non-null.
 */
package app.gallery.ui;

import com.valterix.entity.GalleryEntity;

import java.util.Comparator;

public final class GalleryComparator implements Comparator {
    public final int mode;

    public GalleryComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(Object left, Object right) {
        // Compares right to left, so newer dates sort first.
        GalleryEntity leftEntity = (GalleryEntity) left;
        return ((GalleryEntity) right).getDate().compareTo(leftEntity.getDate());
    }
}
