/*
 * Click handler whose `action` picks the screen: 0 closes the camera connect screen, 1 opens the
 * time-slice dialog from the gallery screen, and any other value hides the account options and
 * asks the account presenter to update the avatar with "2". `target` must be the activity class
 * that the branch casts to.
 */
package app.camera;

import android.view.View;

import com.valterix.app.camera.CameraConnectStaActivity;
import com.valterix.app.gallery.TimeSliceActivity;
import com.valterix.app.mine.AccountActivity;
import com.valterix.common.component.BaseActivity;
import com.valterix.view.TimeSliceDialog;

import java.util.ArrayList;
import java.util.Collections;

import app.mine.logic.AccountPresenter;
import app.ui.binding.ActivityAccountBinding;

public final class TimeSliceClickListener implements View.OnClickListener {
    public final int action;
    public final BaseActivity target;

    public TimeSliceClickListener(BaseActivity target, int action) {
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
                final TimeSliceActivity activity = ((TimeSliceActivity) target);
                ArrayList arrayList = activity.displayItems;
                // With no display items, an alert is shown instead of the dialog.
                if (arrayList.isEmpty()) {
                    activity.showAlert(activity.getString(2131886529), false);
                } else {
                    // The dialog gets a copy, so reversing it for non-default order leaves the
                    // activity's own list untouched. For example, items A, B, C with isDefault
                    // false reach the dialog as C, B, A.
                    ArrayList arrayList2 = new ArrayList(arrayList);
                    if (!activity.isDefault) {
                        Collections.reverse(arrayList2);
                    }
                    // Besides the items, the dialog receives the activity's gallery entity, view
                    // mode, IP and token.
                    new TimeSliceDialog(activity, activity.galleryEntity, arrayList2, activity.viewMode, activity.ip, activity.token).showDialog();
                }
                break;
            }
            default: {
                final AccountActivity activity2 = ((AccountActivity) target);
                ActivityAccountBinding viewBinding = (ActivityAccountBinding) activity2.binding;
                viewBinding.optionsLayout.setVisibility(View.INVISIBLE);
                AccountPresenter accountPresenter = (AccountPresenter) activity2.presenter;
                accountPresenter.updateAvatar("2");
                break;
            }
        }
    }
}
