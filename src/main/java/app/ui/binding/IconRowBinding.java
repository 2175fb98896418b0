/*
 * Checks that a view tree holds seven required children (three images, a linear layout, a recycler
 * view and two text views), then wraps the root as a LinearLayout without storing any child. bind
 * does the checking, and inflate feeds it a freshly inflated, unattached layout. Callers that need
 * the children must find them again through getRoot().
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

import viewbinding.ViewFinder;

public final class IconRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public IconRowBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IconRowBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress; for example, a missing recycler view leaves it at
        // 2131362417 when the exception is built.
        int id = 2131362150;
        if ((ImageView) ViewFinder.findChildViewById(2131362150, rootView) != null) {
            id = 2131362170;
            if ((ImageView) ViewFinder.findChildViewById(2131362170, rootView) != null) {
                id = 2131362177;
                if ((ImageView) ViewFinder.findChildViewById(2131362177, rootView) != null) {
                    id = 2131362242;
                    if ((LinearLayout) ViewFinder.findChildViewById(2131362242, rootView) != null) {
                        id = 2131362417;
                        if ((RecyclerView) ViewFinder.findChildViewById(2131362417, rootView) != null) {
                            id = 2131362590;
                            if ((TextView) ViewFinder.findChildViewById(2131362590, rootView) != null) {
                                id = 2131362665;
                                if ((TextView) ViewFinder.findChildViewById(2131362665, rootView) != null) {
                                    // The root's type is checked only here, so a root that is not
                                    // a LinearLayout throws ClassCastException after all children
                                    // were found.
                                    return new IconRowBinding((LinearLayout) rootView);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static IconRowBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(2131558571, null, false));
    }
}
