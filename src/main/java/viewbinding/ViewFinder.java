package viewbinding;

import android.view.View;
import android.view.ViewGroup;

/**
 * Looks a binding's child views up by id.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    /**
     * The first view below root (depth first, root excluded) with this id, or null.
     */
    public static <T extends View> T findChildViewById(int id, View root) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            T found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
