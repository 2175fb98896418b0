/*
 * Handles two clicks by kind: kind 0 opens the gallery scale route with the folder activity's
 * scaleList as the serializable "extra", and any other kind applies the develop screen's second
 * location preset.
 */
package app.gallery.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valterix.app.gallery.GalleryFolderActivity;
import com.valterix.app.mine.DevelopActivity;
import com.valterix.common.component.BaseActivity;
import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.ConfigKey;
import com.valterix.common.mmkv.OptKey;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Picks the branch; a non-zero kind requires activity to be a DevelopActivity.
     */
    public final int kind;
    public final BaseActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                final GalleryFolderActivity that = (GalleryFolderActivity) this.activity;
                ARouter.getInstance().build("/app/gallery_scale").withSerializable("extra", that.scaleList).navigation();
                return;
            }
            default: {
                // Mirrors kind 1 of ActionClickListener with the label "其他" and a different fixed
                // coordinate string: the left layout is hidden, the tile and LOCATION_TYPE get the
                // label, then a failing MOCK_LOCATION write is ignored.
                final DevelopActivity that2 = (DevelopActivity) this.activity;
                that2.binding.leftLayout.setVisibility(View.INVISIBLE);
                that2.binding.tileOne.getRightText().setText("其他");
                AppKvStore.setConfig(ConfigKey.LOCATION_TYPE, "其他");
                try {
                    AppKvStore.setOpt(OptKey.MOCK_LOCATION, "38.913611,-77.013222");
                } catch (Exception unused) {
                }
                return;
            }
        }
    }

    public ActivityClickListener(BaseActivity baseActivity, int i) {
        BaseActivity baseActivity2 = baseActivity;
        this.kind = i;
        this.activity = baseActivity2;
    }
}
