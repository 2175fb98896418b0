package app.startup;

import android.app.Application;

public final class InitTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;
    public InitTask(Object target, int kind, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }
    @Override
    public final void run() {
        // Kind 0 (the only one built) expects the registry and the application. A mismatch fails
        // on the cast.
        switch (kind) {
            case 0: {
                InitializerRegistry self = (InitializerRegistry) target;
                Application map = (Application) arg;
                // Bootstrappers run in list order, and each is given the application.
                for (Initializer initializer : self.bootstrappers) {
                    String name = initializer.getName();
                    initializer.init(map);
                }
                break;
            }
        }
    }
}
