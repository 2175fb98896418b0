/*
 * Click handler whose `action` picks the work: 0 moves the camera connect screen on through its
 * presenter, and any other value hides the account options and asks the account presenter to
 * update the avatar with "0". `target` must be the activity class that the branch casts to.
 */
package app.camera;

import android.view.View;

import com.valterix.app.camera.CameraConnectStaActivity;
import com.valterix.app.mine.AccountActivity;
import com.valterix.common.component.BaseActivity;

import app.mine.logic.AccountPresenter;
import app.ui.binding.ActivityAccountBinding;

public final class ConnectClickListener2 implements View.OnClickListener {
    public final int action;
    public final BaseActivity target;

    public ConnectClickListener2(BaseActivity target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                final CameraConnectStaActivity activity = ((CameraConnectStaActivity) target);
                String[] strArr = activity.permissions;
                // With no stored permissions array, the presenter's isConnected is called.
                // Otherwise the array is passed to showItems.
                if (strArr == null) {
                    activity.presenter.isConnected();
                } else {
                    activity.presenter.showItems(strArr);
                }
                // The action button is hidden after either call.
                activity.binding.actionButton.setVisibility(View.INVISIBLE);
                break;
            }
            default: {
                final AccountActivity activity2 = ((AccountActivity) target);
                ActivityAccountBinding viewBinding = (ActivityAccountBinding) activity2.binding;
                viewBinding.optionsLayout.setVisibility(View.INVISIBLE);
                AccountPresenter accountPresenter = (AccountPresenter) activity2.presenter;
                accountPresenter.updateAvatar("0");
                break;
            }
        }
    }
}
