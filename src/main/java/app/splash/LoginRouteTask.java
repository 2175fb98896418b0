/*
 * Runs on the main thread after BackgroundTask finishes and navigates onward. It asks for the
 * asset check screen only when at least one download task was collected.
 */
package app.splash;

import java.util.ArrayList;
import java.util.List;

public final class LoginRouteTask implements Runnable {
    public final SplashPresenter owner;
    public final List list;

    public LoginRouteTask(SplashPresenter splashPresenter, ArrayList arrayList) {
        this.owner = splashPresenter;
        this.list = arrayList;
    }

    @Override
    public final void run() {
        SplashPresenter splashPresenter = this.owner;
        splashPresenter.getClass();
        splashPresenter.navigateNext(!this.list.isEmpty());
    }
}
