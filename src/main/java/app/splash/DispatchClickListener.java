/*
 * Handles a click with one of three actions, picked by the kind given at construction, and casts
 * the target to match. Kind 0 cancels the AssetDownloadActivity's presenter and lets the activity
 * check login and navigate. Kind 1 hides a DevelopActivity's left layout, writes the same fixed
 * text to a tile and to LOCATION_TYPE, and clears the MOCK_LOCATION option. Other kinds end a
 * DownloadDialog.
 */
package app.splash;

import android.view.View;

import com.valterix.app.AssetDownloadActivity;
import com.valterix.app.mine.DevelopActivity;
import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.ConfigKey;
import com.valterix.common.mmkv.OptKey;
import com.valterix.view.DownloadDialog;

public final class DispatchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DispatchClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                AssetDownloadActivity owner = (AssetDownloadActivity) target;
                int i = AssetDownloadActivity.ZERO;
                owner.presenter.cancel();
                owner.checkLoginAndNavigate();
                return;
            case 1:
                DevelopActivity owner2 = (DevelopActivity) target;
                int i2 = DevelopActivity.DEFAULT_VALUE;
                owner2.binding.leftLayout.setVisibility(View.INVISIBLE);
                owner2.binding.tileOne.getRightText().setText("\u5173\u95ed");
                AppKvStore.setConfig(ConfigKey.LOCATION_TYPE, "\u5173\u95ed");
                try {
                    // A failure while clearing the option is swallowed, and the tile text and
                    // config written above stay in place.
                    AppKvStore.setOpt(OptKey.MOCK_LOCATION, "");
                    return;
                } catch (Exception e) {
                    return;
                }
            default:
                DownloadDialog owner3 = (DownloadDialog) target;
                // finished is the flag DownloadRunnable's dialog loop checks, so setting it stops
                // that loop at its next check during a download.
                owner3.finished = true;
                owner3.dismiss();
                return;
        }
    }
}
