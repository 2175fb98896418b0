/*
 * Checks an existing view tree for three required children (a grid selector, an image and a
 * relative layout) and wraps its root, keeping no child references. inflate only inflates a
 * detached layout and delegates to bind, so both entry points share one check.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valterix.view.HiGridSelector;

import viewbinding.ViewFinder;

public final class GridSelectorItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public GridSelectorItemBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GridSelectorItemBinding bind(@NonNull View rootView) {
        int id = 2131362102;
        if ((HiGridSelector) ViewFinder.findChildViewById(2131362102, rootView) != null) {
            id = 2131362177;
            if ((ImageView) ViewFinder.findChildViewById(2131362177, rootView) != null) {
                id = 2131362257;
                if ((RelativeLayout) ViewFinder.findChildViewById(2131362257, rootView) != null) {
                    return new GridSelectorItemBinding((LinearLayout) rootView);
                }
            }
        }
        // id is the first child not found; for example, it is 2131362257 when only the relative
        // layout is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static GridSelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(2131558563, null, false));
    }
}
