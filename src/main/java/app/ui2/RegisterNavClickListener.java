/*
 * Opens the register route in normal mode by passing the extra with value 0.
 */
package app.ui2;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public final class RegisterNavClickListener implements View.OnClickListener {

    @Override 
    public void onClick(View view) {
        ARouter.getInstance().build("/app/register").withString("extra_is_forget_password", "0").navigation();
    }
}
