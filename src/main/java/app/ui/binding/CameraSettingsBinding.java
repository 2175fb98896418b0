/*
 * Inflates a fixed layout without a parent and pairs its RelativeLayout root with two required
 * children, a settings view and a bottom tab layout, exposed as final fields. inflate looks up
 * each child in turn, and the first lookup that returns null stops the chain and ends in a
 * NullPointerException naming that view's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valterix.view.CameraSettingsDialogView;
import com.valterix.view.tab.bottom.HiTabBottomLayout;

import viewbinding.ViewFinder;

public final class CameraSettingsBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final CameraSettingsDialogView settingsView;

    @NonNull
    public final HiTabBottomLayout tabLayout;

    public CameraSettingsBinding(@NonNull RelativeLayout rootView,
            @NonNull CameraSettingsDialogView settingsView,
            @NonNull HiTabBottomLayout tabLayout) {
        this.rootView = rootView;
        this.settingsView = settingsView;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CameraSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null as the parent with attachToRoot false leaves the view detached, so the
        // caller must add getRoot() to a container itself.
        View view = inflater.inflate(2131558448, null, false);
        // id holds the ID currently being looked up, so the exception after the chain names the
        // first missing view.
        int id = 2131362455;
        CameraSettingsDialogView settingsView = (CameraSettingsDialogView) ViewFinder.findChildViewById(2131362455, view);
        if (settingsView != null) {
            id = 2131362505;
            HiTabBottomLayout tabLayout = (HiTabBottomLayout) ViewFinder.findChildViewById(2131362505, view);
            if (tabLayout != null) {
                return new CameraSettingsBinding((RelativeLayout) view, settingsView, tabLayout);
            }
        }
        // This is reached only when a lookup returned null. For example, if the settings view is
        // found but the tab layout is null, id stays 2131362505 and its resource name ends the
        // message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
