/*
 * Inflates a detached layout with a RelativeLayout root and checks four children: two linear
 * layouts and two included sections, each validated by its own binding's bind method. Only the
 * root is kept; the children and the nested bindings are discarded after the checks. A failure
 * anywhere, including inside an included section, throws before the binding is created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import viewbinding.ViewFinder;

public final class MainScreenBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    public MainScreenBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(2131558449, null, false);
        int id = 2131362217;
        View content = ViewFinder.findChildViewById(2131362217, view);
        if (content != null) {
            // The cast checks the child's type; the layout reference is not used after this.
            LinearLayout layout = (LinearLayout) content;
            id = 2131362239;
            View gridSelector = ViewFinder.findChildViewById(2131362239, view);
            if (gridSelector != null) {
                // Validates the included layout's required children
                GridSelectorItemBinding.bind(gridSelector);
                id = 2131362244;
                View secondContent = ViewFinder.findChildViewById(2131362244, view);
                if (secondContent != null) {
                    LinearLayout secondLayout = (LinearLayout) secondContent;
                    id = 2131362255;
                    View iconRow = ViewFinder.findChildViewById(2131362255, view);
                    if (iconRow != null) {
                        // A nested bind throws its own NullPointerException naming a missing child
                        // inside the row, before this method's own throw is reached.
                        IconRowBinding.bind(iconRow);
                        return new MainScreenBinding((RelativeLayout) view);
                    }
                }
            }
        }
        // This is reached only for the four top-level lookups; nested failures throw from the
        // nested bind instead.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
