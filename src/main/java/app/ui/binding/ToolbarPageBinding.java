/*
 * Inflates a detached layout and binds an image, a content layout, a recycler view, a toolbar and
 * two text views to final fields beside the LinearLayout root. inflate fetches the six children in
 * that fixed order, setting id before each lookup. A null at any step drops the views found so far
 * and throws with that child's resource name. Every field is non-null once inflate returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valterix.view.HiToolbar;

import viewbinding.ViewFinder;

public final class ToolbarPageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final HiToolbar toolbar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * The constructor stores the given views as they are, with no checks.
     */
    public ToolbarPageBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
            @NonNull LinearLayout contentLayout, @NonNull RecyclerView listView,
            @NonNull HiToolbar toolbar, @NonNull TextView titleText,
            @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.listView = listView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarPageBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(2131558444, null, false);
        // id starts at the image's ID. For example, if the image exists but the content layout is
        // null, id is 2131362214 at the throw.
        int id = 2131362153;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(2131362153, view);
        if (imageView != null) {
            id = 2131362214;
            LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(2131362214, view);
            if (contentLayout != null) {
                id = 2131362412;
                RecyclerView listView = (RecyclerView) ViewFinder.findChildViewById(2131362412, view);
                if (listView != null) {
                    id = 2131362573;
                    HiToolbar toolbar = (HiToolbar) ViewFinder.findChildViewById(2131362573, view);
                    if (toolbar != null) {
                        id = 2131362606;
                        TextView titleText = (TextView) ViewFinder.findChildViewById(2131362606, view);
                        if (titleText != null) {
                            // This is the last required child, and success here is the only path
                            // to constructing the binding.
                            id = 2131362668;
                            TextView subtitleText = (TextView) ViewFinder.findChildViewById(2131362668, view);
                            if (subtitleText != null) {
                                // The root cast to LinearLayout fails with ClassCastException if
                                // the layout root has another type.
                                return new ToolbarPageBinding((LinearLayout) view, imageView, contentLayout,
                                        listView, toolbar, titleText, subtitleText);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException for an id with no resource entry.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
