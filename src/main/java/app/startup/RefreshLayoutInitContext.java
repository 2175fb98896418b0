package app.startup;

import android.app.Application;

/**
 * Refresh layout set-up: the app has no refresh layout to configure.
 */
public final class RefreshLayoutInitContext implements Initializer {
    @Override
    public void init(Application application) {
    }

    @Override
    public String getName() {
        return "RefreshLayout";
    }
}
