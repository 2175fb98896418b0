/*
 * Click listener that uses actionType to pick one of four behaviours for an Object target. It can
 * leave edit mode on a gallery folder activity, switch a develop activity to the "develop"
 * environment, confirm from a camera settings dialog, or dismiss a time-slice exchange popup. For
 * the environment switch it stores ENV_TYPE, empties the cached Retrofit services and then
 * initialises Retrofit again from the application context.
 */
package app.gallery.ui;

import android.view.View;

import com.valterix.app.gallery.GalleryFolderActivity;
import com.valterix.app.mine.DevelopActivity;
import com.valterix.common.component.BaseActivity;
import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.ConfigKey;
import com.valterix.view.CameraSettingsDialogView;
import com.valterix.view.HiDialog;
import com.valterix.view.TimeSliceExchangeDialog;

import app.camera.CameraItemBinder;
import app.camera.ItemClickListener2;
import app.camera.NoOpClickListener;
import app.camera.RemarkPayload;
import app.http.RetrofitManager;
import app.startup.GContextInitializer;
import app.startup.RetrofitInitContext;
import app.ui.binding.ListPageBinding;

import razerdp.basepopup.BasePopupWindow;

/**
 * Handles clicks for several targets, chosen by action type.
 */
public final class MainActionClickListener implements View.OnClickListener {
    public final int actionType;
    public final Object target;

    public MainActionClickListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0: {
                GalleryFolderActivity activity = (GalleryFolderActivity) this.target;
                activity.setEditMode(false);
                return;
            }
            case 1: {
                BaseActivity activity = (DevelopActivity) this.target;
                ((ListPageBinding) activity.binding).rightLayout.setVisibility(View.INVISIBLE);
                ((ListPageBinding) activity.binding).tileTwo.getRightText().setText("\u5f00\u53d1\u73af\u5883");
                AppKvStore.setConfig(ConfigKey.ENV_TYPE, "develop");
                RetrofitManager.retrofitServices.clear();
                RetrofitInitContext.instance.init(GContextInitializer.application);
                return;
            }
            case 2: {
                CameraSettingsDialogView dialogView = (CameraSettingsDialogView) this.target;
                CameraSettingsDialogView.CameraSettingsListener listener = dialogView.listener;
                // With no listener the confirmation dialog is skipped, but the settings view is
                // still hidden below.
                if (listener != null) {
                    // The listener is cast to RemarkPayload, so any other CameraSettingsListener
                    // implementation fails here with ClassCastException.
                    RemarkPayload settingsListener = (RemarkPayload) listener;
                    CameraItemBinder binder = settingsListener.parent;
                    // Every occurrence of the literal word "name" in the string resource is
                    // replaced by the payload title; for example, a template "Remove name?" with
                    // title "Cam1" becomes "Remove Cam1?".
                    String message = binder.fragment.getString(2131886233).replace("name", settingsListener.title);
                    HiDialog dialog = new HiDialog(binder.fragment.getActivity());
                    dialog.message = message;
                    dialog.touchOutsideEnabled = true;
                    // The positive button gets an ItemClickListener2 built from the payload and
                    // its entity, and the negative button gets a listener that does nothing.
                    dialog.positiveListener = new ItemClickListener2(settingsListener, settingsListener.entity);
                    dialog.negativeListener = new NoOpClickListener();
                    dialog.showPopupWindow();
                }
                dialogView.rootLayout.setVisibility(View.INVISIBLE);
                return;
            }
            // Any actionType other than 0 to 2 ends here, so the target must then be a
            // TimeSliceExchangeDialog.
            default: {
                BasePopupWindow window = (TimeSliceExchangeDialog) this.target;
                window.dismiss();
                return;
            }
        }
    }
}
