/*
 * Opens the register route in forgotten-password mode by passing the extra with value 1.
 */
package app.ui2;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public final class ForgetPasswordNavClickListener implements View.OnClickListener {

    @Override 
    public void onClick(View view) {
        ARouter.getInstance().build("/app/register").withString("extra_is_forget_password", "1").navigation();
    }
}
