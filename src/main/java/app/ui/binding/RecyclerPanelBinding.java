/*
 * Inflates a detached layout and binds its LinearLayout root, a recycler view and a toolbar.
 * inflate looks up the recycler view first and then the toolbar, and the first one missing ends in
 * a NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valterix.view.HiToolbar;

import viewbinding.ViewFinder;

public final class RecyclerPanelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final HiToolbar toolbar;

    public RecyclerPanelBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView listView,
            @NonNull HiToolbar toolbar) {
        this.rootView = rootView;
        this.listView = listView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerPanelBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(2131558445, null, false);
        int id = 2131362412;
        RecyclerView listView = (RecyclerView) ViewFinder.findChildViewById(2131362412, view);
        if (listView != null) {
            // If the recycler view was found but the toolbar is missing, id stays 2131362573 for
            // the message.
            id = 2131362573;
            HiToolbar toolbar = (HiToolbar) ViewFinder.findChildViewById(2131362573, view);
            if (toolbar != null) {
                // The root cast assumes a LinearLayout; another root type throws
                // ClassCastException here.
                return new RecyclerPanelBinding((LinearLayout) view, listView, toolbar);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
