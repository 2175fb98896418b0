/*
 * Inflates a detached layout whose LinearLayout root must contain a recycler view, and exposes
 * both through final fields. A missing recycler view raises a NullPointerException naming its
 * resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import viewbinding.ViewFinder;

public final class ListItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView listView;

    public ListItemBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView listView) {
        this.rootView = rootView;
        this.listView = listView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is not attached, so the caller must add getRoot() to its
        // hierarchy.
        View view = inflater.inflate(2131558522, null, false);
        int id = 2131362412;
        RecyclerView listView = (RecyclerView) ViewFinder.findChildViewById(2131362412, view);
        if (listView != null) {
            return new ListItemBinding((LinearLayout) view, listView);
        }
        // id never changes from its initial value here, since the recycler view is the only
        // lookup.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
