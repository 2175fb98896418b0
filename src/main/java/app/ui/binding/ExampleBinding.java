/*
 * Wraps the inflated activity_example tree and exposes only its root through getRoot. Callers
 * reach any child view through that root themselves.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valterix.cam3.R;

/**
 * View binding of the example screen (activity_example); no child view is looked up.
 */
public final class ExampleBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public ExampleBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ExampleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root must be attached by the caller.
        return new ExampleBinding(inflater.inflate(R.layout.activity_example, null, false));
    }
}
