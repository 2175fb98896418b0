/*
 * Inflates a detached layout and binds an input field and two labels to final fields after
 * confirming each is present. A toolbar must also exist, though no field holds it. Lookups run
 * input, toolbar, first label, second label; the first null ends the chain, and the shared throw
 * names that view's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valterix.view.HiInput;
import com.valterix.view.HiToolbar;

import viewbinding.ViewFinder;

public final class InputFormBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final HiInput input;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    public InputFormBinding(@NonNull LinearLayout rootView, @NonNull HiInput input,
            @NonNull TextView labelOne, @NonNull TextView labelTwo) {
        this.rootView = rootView;
        this.input = input;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static InputFormBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(2131558447, null, false);
        // id is reset before each lookup, so the error message names whichever view was being
        // sought when the chain broke.
        int id = 2131362133;
        HiInput input = (HiInput) ViewFinder.findChildViewById(2131362133, view);
        if (input != null) {
            id = 2131362573;
            // If only the toolbar is missing, id is 2131362573 at the throw even though the input
            // was found.
            if ((HiToolbar) ViewFinder.findChildViewById(2131362573, view) != null) {
                id = 2131362622;
                TextView labelOne = (TextView) ViewFinder.findChildViewById(2131362622, view);
                if (labelOne != null) {
                    id = 2131362632;
                    TextView labelTwo = (TextView) ViewFinder.findChildViewById(2131362632, view);
                    if (labelTwo != null) {
                        // The root is cast to LinearLayout. Construction is reached only when all
                        // four lookups returned non-null.
                        return new InputFormBinding((LinearLayout) view, input, labelOne, labelTwo);
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
