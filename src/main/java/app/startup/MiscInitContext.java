package app.startup;

import android.app.Application;

/**
 * Bootstrapper run after privacy consent; nothing else needs setting up.
 */
public final class MiscInitContext implements Initializer {
    @Override
    public void init(Application application) {
    }

    @Override
    public String getName() {
        return "Misc";
    }
}
