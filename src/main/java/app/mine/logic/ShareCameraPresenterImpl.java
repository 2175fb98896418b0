/*
 * Loads the bindable cameras when started, pre-selecting those listed in the launching intent, and
 * sends the chosen ids for one camera's share. onStart reads the camera id and the comma-separated
 * selection from the intent, then fetches the list and marks matches. updateShare uses the stored
 * camera id, so it relies on onStart having run.
 */
package app.mine.logic;

import android.content.Intent;
import android.text.TextUtils;

import com.valterix.config.Api;
import com.valterix.entity.BaseEntity;
import com.valterix.entity.CameraEntity;
import com.valterix.entity.ShareCameraListEntity;

import app.http.ApiCallback;
import app.http.RetrofitManager;
import app.ui3.BasePresenter;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

public final class ShareCameraPresenterImpl extends BasePresenter<ShareCameraView>
        implements ShareCameraPresenter {

    /**
     * Read from "extra_id" in onStart, defaulting to 0 when absent, and sent by updateShare.
     */
    public int cameraId;

    @Override
    public final void onStart() {
        started = true;
        Intent i = getView().getIntent2();
        cameraId = i.getIntExtra("extra_id", 0);
        // The selection is a comma-separated id list, so "3,7" becomes the set {"3", "7"}, and a
        // null or empty value leaves the set empty and nothing selected.
        String selected = getView().getIntent2().getStringExtra("extra_selected");
        final Set<String> selectedIds = new HashSet<>();
        if (!TextUtils.isEmpty(selected)) {
            String[] parts = selected.split(",");
            for (String s : parts) selectedIds.add(s);
        }
        RetrofitManager.getService(Api.class).bindCameraList()
            .enqueue(new ApiCallback(this) {
                @Override public final void onSuccess(Object payload) {
                    ShareCameraListEntity entity = (ShareCameraListEntity) payload;
                    for (CameraEntity c : entity.getList()) {
                        // Ids are compared as strings, so camera id 3 matches "3" but not " 3"
                        // with a space.
                        c.setSelect(selectedIds.contains(c.getCamera_id() + ""));
                    }
                    getView().showCameras(entity.getList());
                }
                // On failure no list is shown and no message appears.
                @Override public final void onError(IOException cause, Object payload) {
                    ShareCameraListEntity entity = (ShareCameraListEntity) payload;
                }
            });
    }

    @Override
    public final void updateShare(String ids) {
        getView().showLoading();
        RetrofitManager.getService(Api.class)
            .updateShareCamera(cameraId, ids)
            .enqueue(new ApiCallback(this) {
                @Override public final void onError(IOException cause, Object payload) {
                    BaseEntity entity = (BaseEntity) payload;
                    getView().hideLoading();
                    // The alert text comes from the error payload's message.
                    getView().showAlert(entity.getMsg(), false);
                }
                @Override public final void onSuccess(Object payload) {
                    BaseEntity entity = (BaseEntity) payload;
                    getView().hideLoading();
                    // On success the screen closes.
                    getView().finish();
                }
            });
    }
}
