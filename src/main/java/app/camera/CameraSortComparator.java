/*
 * Orders camera entities by ascending sort value; Integer.compare avoids the overflow that
 * subtracting two ints can cause.
 */
package app.camera;

import com.valterix.entity.CameraEntity;

import java.util.Comparator;

public final class CameraSortComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return Integer.compare(((CameraEntity) obj).getSort(), ((CameraEntity) obj2).getSort());
    }

    public CameraSortComparator() {
    }
}
