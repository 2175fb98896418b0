/*
 * Click handler that routes to the logoff page on every click, with no login check and no extras.
 */
package app.mine.logic;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valterix.app.mine.AccountActivity;

public final class LogoffClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        int i = AccountActivity.DEFAULT_FLAG;
        ARouter.getInstance().build("/app/logoff").navigation();
    }
}
