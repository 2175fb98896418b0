/*
 * Shared click handler whose `action` picks both the screen it acts on and the step it takes: 0
 * closes the camera connect screen, 1 opens the time-slice sort route, and any other value hides
 * the account options and asks the account presenter to update the avatar with "1". Each branch
 * casts `target` to a different activity class, so `target` must be the class that action expects
 * or onClick throws ClassCastException.
 */
package app.camera;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valterix.app.camera.CameraConnectStaActivity;
import com.valterix.app.gallery.TimeSliceActivity;
import com.valterix.app.mine.AccountActivity;
import com.valterix.common.component.BaseActivity;

import app.mine.logic.AccountPresenter;
import app.ui.binding.ActivityAccountBinding;

public final class ActivityActionListener implements View.OnClickListener {
    public final int action;
    public final BaseActivity target;

    public ActivityActionListener(BaseActivity target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                final CameraConnectStaActivity activity = ((CameraConnectStaActivity) target);
                activity.finish();
                break;
            }
            case 1: {
                final TimeSliceActivity activity2 = ((TimeSliceActivity) target);
                ARouter arouter = ARouter.getInstance();
                arouter.build("/app/sort_timeslice")
                        .withString("EXTRA_IS_DEFAULT", activity2.isDefault ? "1" : "0")
                        .navigation();
                break;
            }
            default: {
                final AccountActivity activity = ((AccountActivity) target);
                ActivityAccountBinding viewBinding = (ActivityAccountBinding) activity.binding;
                // The options panel is hidden before the avatar update starts. "1" is the code
                // this listener passes; the other account listeners pass "0" and "2".
                viewBinding.optionsLayout.setVisibility(View.INVISIBLE);
                AccountPresenter accountPresenter = (AccountPresenter) activity.presenter;
                accountPresenter.updateAvatar("1");
                break;
            }
        }
    }
}
