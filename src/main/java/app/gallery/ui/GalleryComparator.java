package app.gallery.ui;

import com.valterix.entity.GalleryEntity;
import com.google.android.exoplayer2.trackselection.b_2;
import com.google.common.collect.i_2$a;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class GalleryComparator implements Comparator {
    public final int mode;

    public GalleryComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(Object left, Object right) {
        // Mode 0 compares right to left, so newer dates sort first. Other modes need non-empty
        // lists, because Collections.max throws NoSuchElementException on an empty one.
        switch (mode) {
            case 0:
                GalleryEntity leftEntity = (GalleryEntity) left;
                return ((GalleryEntity) right).getDate().compareTo(leftEntity.getDate());
            default:
                // Compares the lists by their maximum under h_2.c, then by size, then by their maximum under h_2.d.
                List<b_2.h_2> leftList = (List<b_2.h_2>) left;
                List<b_2.h_2> rightList = (List<b_2.h_2>) right;
                return i_2$a.f(b_2.h_2.c(Collections.max(leftList, b_2.h_2::c), Collections.max(rightList, b_2.h_2::c)))
                        .a(leftList.size(), rightList.size())
                        .b((Comparator<b_2.h_2>) b_2.h_2::d, Collections.max(leftList, b_2.h_2::d), Collections.max(rightList, b_2.h_2::d))
                        .e();
        }
    }
}
