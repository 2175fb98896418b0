/*
 * Click listener that uses actionType to pick one of three behaviours for an Object target. It can
 * open the time-slice page from a gallery folder activity, toggle a left panel in a develop
 * activity, or leave a download-complete popup for the device's gallery app. Each branch casts the
 * target to its own type, so constructor arguments must be paired to match.
 */
package app.gallery.ui;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valterix.app.gallery.GalleryFolderActivity;
import com.valterix.app.gallery.GalleryScaleActivity;
import com.valterix.app.mine.DevelopActivity;
import com.valterix.common.component.BaseActivity;
import com.valterix.view.DownloadCompleteDialog;

import app.ui.binding.ListPageBinding;

import razerdp.basepopup.BasePopupWindow;

public final class GalleryActionClickListener implements View.OnClickListener {
    public final int actionType;
    public final Object target;

    public GalleryActionClickListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0: {
                GalleryFolderActivity activity = (GalleryFolderActivity) this.target;
                // The timelapse end index must be at least 8 to open the time-slice page;
                // otherwise an alert is shown. For example, an end index of 7 goes straight to the
                // alert.
                if (activity.galleryEntity.getTimelapse_end_index() >= 8) {
                    // open the time slice page with the first scale below 150
                    for (GalleryScaleActivity.ScaleEntity entity : activity.scaleList.list) {
                        if (entity.size < 150) {
                            ARouter.getInstance().build("/app/time_slice").withSerializable("extra_gallery", activity.galleryEntity)
                                    .withSerializable("extra_scale", entity).navigation();
                            return;
                        }
                    }
                    // Reached when no scale entry has size below 150: nothing is opened and no
                    // alert is shown.
                    return;
                }
                activity.showAlert(activity.getString(2131886573), false);
                return;
            }
            case 1: {
                BaseActivity activity = (DevelopActivity) this.target;
                // Toggles the left layout: VISIBLE becomes INVISIBLE, while INVISIBLE or GONE both
                // become VISIBLE.
                if (((ListPageBinding) activity.binding).leftLayout.getVisibility() == View.VISIBLE) {
                    ((ListPageBinding) activity.binding).leftLayout.setVisibility(View.INVISIBLE);
                } else {
                    ((ListPageBinding) activity.binding).leftLayout.setVisibility(View.VISIBLE);
                }
                return;
            }
            default: {
                BasePopupWindow window = (DownloadCompleteDialog) this.target;
                // Starts the main activity of whichever app handles the APP_GALLERY category
                // through the popup's context, then dismisses the popup.
                Intent intent = new Intent("android.intent.action.MAIN");
                intent.addCategory("android.intent.category.APP_GALLERY");
                intent.setFlags(268435456);
                window.getContext().startActivity(intent);
                window.dismiss();
                return;
            }
        }
    }
}
