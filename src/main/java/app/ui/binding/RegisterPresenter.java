/*
 * Wraps one inflated layout tree and exposes only its root through getRoot. No child view is
 * looked up, so callers find children through the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the splash screen (activity_splash); no child view is looked up.
 */
public final class RegisterPresenter implements ViewBinding {
    @NonNull
    public final View rootView;

    public RegisterPresenter(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RegisterPresenter inflate(@NonNull LayoutInflater inflater) {
        // The layout is named by a raw resource id instead of an R.layout constant. It stays
        // correct only while that number matches the generated resource table.
        return new RegisterPresenter(inflater.inflate(2131558461, null, false));
    }
}
