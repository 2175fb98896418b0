/*
 * Runs one of three click actions, chosen by the int given to the constructor; the Object passed
 * with it must be of the matching type, or the cast fails. Id 0 opens the add-camera route from
 * the camera list's add tile unless the list is in edit mode. Id 1 switches the gallery to tab 2.
 * Any other id sends the logoff screen's input text to cancelAccount.
 */
package app.camera;

import android.view.View;

import app.gallery.ui.GalleryTabsFragment;
import app.http.RetrofitManager;
import app.ui2.LogoffCallback;
import app.ui3.BasePresenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valterix.app.login.LogoffActivity;
import com.valterix.config.Api;

public final class ActionClickListener3 implements View.OnClickListener {

    public final int id;

    public final Object target;

    public ActionClickListener3(Object obj, int i10) {
        this.id = i10;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AddCameraItemBinder addCameraItemBinder;
        LogoffActivity logoffActivity;
        switch (this.id) {
            case 0:
                addCameraItemBinder = (AddCameraItemBinder) this.target;
                // The flag is read at click time, so a tile bound before edit mode began still
                // does nothing once the list is editing.
                if (!addCameraItemBinder.fragment.dragHelper.enabled) {
                    ARouter.getInstance().build("/app/camera_model").navigation();
                    return;
                }
                return;
            case 1:
                ((GalleryTabsFragment) this.target).selectTab(2);
                return;
            default:
                logoffActivity = (LogoffActivity) this.target;
                String value = logoffActivity.binding.input.getValue();
                // Loading shows before the request is queued. LogoffCallback receives the
                // activity and its presenter to handle the reply.
                logoffActivity.showLoading();
                RetrofitManager.getService(Api.class).cancelAccount(value).enqueue(new LogoffCallback(logoffActivity, (BasePresenter) logoffActivity.presenter));
                return;
        }
    }
}
