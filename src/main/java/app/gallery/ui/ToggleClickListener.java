/*
 * Click listener whose mode chooses what to toggle. Mode 0 flips edit mode on GalleryHomeActivity
 * through setEditMode. Any other mode flips the privacy agreement on LoginActivity and redraws its
 * icon. The activity must be of the type its mode expects, or the cast throws on click.
 */
package app.gallery.ui;

import android.view.View;

import com.valterix.app.gallery.GalleryHomeActivity;
import com.valterix.app.login.LoginActivity;
import com.valterix.common.component.BaseActivity;

public final class ToggleClickListener implements View.OnClickListener {
    public final int mode;
    public final BaseActivity activity;

    public ToggleClickListener(BaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                GalleryHomeActivity ui = (GalleryHomeActivity) activity;
                ui.setEditMode(!ui.editMode);
                break;
            default:
                LoginActivity loginUi = (LoginActivity) activity;
                loginUi.privacyAgreed = !loginUi.privacyAgreed;
                loginUi.updatePrivacyIcon();
                break;
        }
    }
}
