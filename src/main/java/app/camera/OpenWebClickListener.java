/*
 * On click, reads the QR scan guide URL from the app's key-value config and opens the "/app/web"
 * route with an empty title. A null URL opens nothing.
 */
package app.camera;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.ConfigKey;

public final class OpenWebClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        String url = AppKvStore.getConfig(ConfigKey.QRSCAN_GUIDE_URL);
        if (url != null) {
            ARouter.getInstance().build("/app/web").withSerializable("extra_title", "").withSerializable("extra_url", url).navigation();
        }
    }
}
