package app.splash;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens the route "/app/main"; the clicked view is not used.
 */
public final class AssetCheckMainClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        ARouter.getInstance().build("/app/main").navigation();
    }
}
