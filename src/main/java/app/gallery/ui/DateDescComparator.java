/*
 * Orders gallery entities newest first by comparing the second entity's date with the first's; the
 * second entity's date must be non-null.
 */
package app.gallery.ui;

import com.valterix.entity.GalleryEntity;

import java.util.Comparator;

public final class DateDescComparator implements Comparator
{
    @Override
    public int compare(Object obj1, Object obj2) {
        GalleryEntity entityA = (GalleryEntity) obj1;
        GalleryEntity entityB = (GalleryEntity) obj2;


        return ((GalleryEntity) entityB).getDate().compareTo(((GalleryEntity) entityA).getDate());
    }
}
