/*
 * Starts a manual refresh of the camera list from its refresh button.
 */
package app.camera;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.valterix.common.component.BaseActivity;
import com.valterix.model.DeviceRepository;

public final class RefreshClickListener implements View.OnClickListener {
    public final CameraListFragment fragment;

    public RefreshClickListener(CameraListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        CameraListFragment fragment = this.fragment;
        // Taps do nothing in edit mode or while the repository is already refreshing, so refreshes
        // never stack.
        if (!fragment.dragHelper.enabled && !DeviceRepository.INSTANCE.refreshing) {
            FragmentActivity activity = fragment.getActivity();
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).onStartSetup();
            }
            // The button is disabled and the spinner starts before the refresh is requested.
            fragment.binding.toolbar.getRightImage1().setEnabled(false);
            fragment.rotateAnimator.start();
            DeviceRepository.INSTANCE.refresh(0L);
        }
    }
}
