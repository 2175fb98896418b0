/*
 * Dispatches a click to one of three screens chosen by kind, casting target to the type that kind
 * expects. Kind 0 turns the gallery folder's selected items into a download dialog, kind 1
 * switches the develop screen to a fixed location preset, and any other kind dismisses a
 * download-complete dialog.
 */
package app.gallery.ui;

import android.view.View;

import com.valterix.app.gallery.GalleryFolderActivity;
import com.valterix.app.mine.DevelopActivity;
import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.ConfigKey;
import com.valterix.common.mmkv.OptKey;
import com.valterix.entity.GalleryEntity;
import com.valterix.view.DownloadCompleteDialog;
import com.valterix.view.DownloadDialog;

import java.util.ArrayList;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; it must match the runtime type of target, or the cast there
     * throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                final GalleryFolderActivity that = (GalleryFolderActivity) this.target;
                ArrayList selectList = new ArrayList();
                for (GalleryEntity item : that.sampledList) {
                    if (item.isSelect()) {
                        selectList.add(item);
                    }
                }
                if (selectList.isEmpty()) {
                    // With nothing selected, no dialog is created and edit mode is left as it is;
                    // the alert text comes from a string resource.
                    that.showAlert(that.getString(2131886529), false);
                } else {
                    that.downloadDialog = new DownloadDialog(that, that.bearerToken, selectList);
                    that.downloadDialog.showPopupWindow();
                    that.setEditMode(false);
                }
                return;
            }
            case 1: {
                final DevelopActivity that2 = (DevelopActivity) this.target;
                that2.binding.leftLayout.setVisibility(View.INVISIBLE);
                that2.binding.tileOne.getRightText().setText("中国");
                AppKvStore.setConfig(ConfigKey.LOCATION_TYPE, "中国");
                try {
                    // Any exception from storing the mock coordinates is swallowed, so the label
                    // and LOCATION_TYPE are already saved even if this write fails.
                    AppKvStore.setOpt(OptKey.MOCK_LOCATION, "22.547,114.085947");
                    return;
                } catch (Exception unused) {
                    return;
                }
            }
            default: {
                final DownloadCompleteDialog that3 = (DownloadCompleteDialog) this.target;
                that3.dismiss();
                return;
            }
        }
    }

    public ActionClickListener(Object that, int i) {
        Object that2 = that;
        this.kind = i;
        this.target = that2;
    }
}
