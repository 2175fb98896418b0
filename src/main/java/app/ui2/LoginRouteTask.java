/*
 * Runnable that navigates to the login route through ARouter when it runs.
 */
package app.ui2;

import com.alibaba.android.arouter.launcher.ARouter;

public final class LoginRouteTask implements Runnable {
    @Override 
    public final void run() {
        ARouter.getInstance().build("/app/login").navigation();
    }
}
