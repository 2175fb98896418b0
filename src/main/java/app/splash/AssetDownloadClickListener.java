package app.splash;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens the route "/app/asset_download"; the clicked view is not used.
 */
public final class AssetDownloadClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        ARouter.getInstance().build("/app/asset_download").navigation();
    }
}
