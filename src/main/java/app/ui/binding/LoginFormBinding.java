/*
 * Inflates a detached layout and binds a button, two inputs, an image, a toolbar and three labels
 * to final fields. inflate looks up nine children in order (these eight plus a text view that must
 * exist but is not stored) and stops at the first null, throwing a NullPointerException with that
 * child's resource name. The root is cast to LinearLayout only after every lookup passes.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valterix.view.HiButton;
import com.valterix.view.HiInput;
import com.valterix.view.HiTextView;
import com.valterix.view.HiToolbar;

import viewbinding.ViewFinder;

public final class LoginFormBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final HiButton button;

    @NonNull
    public final HiInput inputOne;

    @NonNull
    public final HiInput inputTwo;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final HiToolbar toolbar;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    /**
     * The constructor assigns without checking, so views passed here are not validated the way
     * inflate validates them.
     */
    public LoginFormBinding(@NonNull LinearLayout rootView, @NonNull HiButton button,
            @NonNull HiInput inputOne, @NonNull HiInput inputTwo, @NonNull ImageView imageView,
            @NonNull HiToolbar toolbar, @NonNull TextView labelOne,
            @NonNull TextView labelTwo, @NonNull TextView labelThree) {
        this.rootView = rootView;
        this.button = button;
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.imageView = imageView;
        this.toolbar = toolbar;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginFormBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(2131558446, null, false);
        // Each later step overwrites id before its lookup, so at the throw it names the view that
        // came back null.
        int id = 2131361908;
        HiButton button = (HiButton) ViewFinder.findChildViewById(2131361908, view);
        if (button != null) {
            id = 2131362134;
            HiInput inputOne = (HiInput) ViewFinder.findChildViewById(2131362134, view);
            if (inputOne != null) {
                // The two inputs use separate IDs. If only the second is missing, id is 2131362135
                // and the message names it.
                id = 2131362135;
                HiInput inputTwo = (HiInput) ViewFinder.findChildViewById(2131362135, view);
                if (inputTwo != null) {
                    id = 2131362146;
                    ImageView imageView = (ImageView) ViewFinder.findChildViewById(2131362146, view);
                    if (imageView != null) {
                        id = 2131362573;
                        HiToolbar toolbar = (HiToolbar) ViewFinder.findChildViewById(2131362573, view);
                        if (toolbar != null) {
                            // This text view must be present for binding to succeed, yet the
                            // reference is discarded after the check.
                            id = 2131362587;
                            if ((HiTextView) ViewFinder.findChildViewById(2131362587, view) != null) {
                                id = 2131362622;
                                TextView labelOne = (TextView) ViewFinder.findChildViewById(2131362622, view);
                                if (labelOne != null) {
                                    id = 2131362625;
                                    TextView labelTwo = (TextView) ViewFinder.findChildViewById(2131362625, view);
                                    if (labelTwo != null) {
                                        id = 2131362654;
                                        TextView labelThree = (TextView) ViewFinder.findChildViewById(2131362654, view);
                                        if (labelThree != null) {
                                            // This is reached only when all nine lookups returned
                                            // non-null.
                                            return new LoginFormBinding((LinearLayout) view, button, inputOne,
                                                    inputTwo, imageView, toolbar, labelOne, labelTwo,
                                                    labelThree);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is the single failure path for all nine lookups.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
