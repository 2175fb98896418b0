/*
 * One click listener serving four screens, chosen by actionType. Type 0 toggles password
 * visibility on CameraConnectStaActivity, and type 1 toggles select-all in GalleryFolderActivity.
 * Type 2 switches DevelopActivity to the release environment and re-runs the network setup. Any
 * other value opens the remark page from CameraSettingsDialogView. target is typed as
 * KeyEvent.Callback because both Activity and View implement it, and each case casts it to the
 * class it expects.
 */
package app.camera;

import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valterix.app.camera.CameraConnectStaActivity;
import com.valterix.app.gallery.GalleryFolderActivity;
import com.valterix.app.mine.DevelopActivity;
import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.ConfigKey;
import com.valterix.entity.GalleryEntity;
import com.valterix.view.CameraSettingsDialogView;

import app.http.RetrofitManager;
import app.startup.GContextInitializer;
import app.startup.RetrofitInitContext;
import app.ui.binding.FormScreenBinding;
import app.ui.binding.ListPageBinding;
import app.ui.binding.ToolbarPageBinding;

import java.util.ArrayList;

public final class ViewClickHandler implements View.OnClickListener {
    public final int actionType;
    public final KeyEvent.Callback target;

    /**
     * actionType fixes the branch for the handler's whole life, and any value above 2 takes the
     * default branch.
     */
    public ViewClickHandler(KeyEvent.Callback target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                {
                    CameraConnectStaActivity activity = (CameraConnectStaActivity) this.target;
                    // Password visibility: a click toggles it, a null view only re-applies the stored state
                    boolean z = ((FormScreenBinding) activity.binding).imageFour.getTag() != null && (Boolean) ((FormScreenBinding) activity.binding).imageFour.getTag();
                    if (view != null) {
                        z = !z;
                    }
                    if (z) {
                        ((FormScreenBinding) activity.binding).inputField.setInputType(145);
                    } else {
                        ((FormScreenBinding) activity.binding).inputField.setInputType(129);
                    }
                    // inputType holds the text length, and setting the selection there keeps the
                    // cursor at the end after the input type is replaced.
                    int inputType = ((FormScreenBinding) activity.binding).inputField.getText().toString().length();
                    ((FormScreenBinding) activity.binding).inputField.setSelection(inputType);
                    ((FormScreenBinding) activity.binding).imageFour.setImageResource(z ? 2131689601 : 2131689513);
                    ((FormScreenBinding) activity.binding).imageFour.setTag(Boolean.valueOf(z));
                    break;
                }
            case 1:
                {
                    GalleryFolderActivity activity = (GalleryFolderActivity) this.target;
                    // isLoaded is the select-all state. A click on false makes it true, switches
                    // the label string and selects every entity in sampledList.
                    activity.isLoaded = !activity.isLoaded;
                    ((ToolbarPageBinding) activity.binding).toolbar.getLeftText1().setText(activity.getString(activity.isLoaded ? 2131886526 : 2131886525));
                    for (GalleryEntity entity : (ArrayList<GalleryEntity>) activity.sampledList) {
                        entity.setSelect(activity.isLoaded);
                    }
                    activity.adapter.notifyDataSetChanged();
                    break;
                }
            case 2:
                {
                    DevelopActivity activity = (DevelopActivity) this.target;
                    ((ListPageBinding) activity.binding).rightLayout.setVisibility(View.INVISIBLE);
                    ((ListPageBinding) activity.binding).tileTwo.getRightText().setText("生产环境");
                    // The release value is stored first, then RetrofitManager.retrofitServices is
                    // emptied and init runs again, so the re-initialization happens after the new
                    // setting is saved.
                    AppKvStore.setConfig(ConfigKey.ENV_TYPE, "release");
                    RetrofitManager.retrofitServices.clear();
                    RetrofitInitContext.instance.init(GContextInitializer.application);
                    break;
                }
            default:
                {
                    // target must be a CameraSettingsDialogView for this branch.
                    CameraSettingsDialogView dialogView = (CameraSettingsDialogView) this.target;
                    // Navigation needs a listener and assumes it is a RemarkPayload; the panel is
                    // hidden either way.
                    if (dialogView.listener != null) {
                        RemarkPayload listener = (RemarkPayload) dialogView.listener;
                        ARouter.getInstance().build("/app/camera_remark").withSerializable("extra", listener.entity).navigation();
                    }
                    dialogView.rootLayout.setVisibility(View.INVISIBLE);
                    break;
                }
        }
    }
}
