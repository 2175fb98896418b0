/*
 * Wraps the inflated activity_share_accept tree and exposes only its root through getRoot. No
 * child view is cached, so callers reach children through the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valterix.cam3.R;

/**
 * View binding of the share accept screen (activity_share_accept); no child view is looked up.
 */
public final class ShareAcceptBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public ShareAcceptBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareAcceptBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller is responsible for attaching the returned root.
        return new ShareAcceptBinding(inflater.inflate(R.layout.activity_share_accept, null, false));
    }
}
