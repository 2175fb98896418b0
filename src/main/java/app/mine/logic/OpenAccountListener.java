/*
 * Click handler for the profile header: with a stored user token it opens the account page, and
 * otherwise it opens the login page with extra_continue set to "1".
 */
package app.mine.logic;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.UserKey;

public final class OpenAccountListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        int i = MineFragment.defaultFlag;
        // A null or empty token counts as logged out.
        if (!TextUtils.isEmpty(AppKvStore.getUser(UserKey.TOKEN))) {
            ARouter.getInstance().build("/app/account").navigation();
        } else {
            ARouter.getInstance().build("/app/login").withString("extra_continue", "1").navigation();
        }
    }
}
