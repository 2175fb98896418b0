/*
 * Chooses at class load how asynchronous work runs. Where android.os.Build can be loaded, INSTANCE
 * is the subclass whose executors post runnables to a main-thread Handler; otherwise INSTANCE
 * hands out cached thread pools. Callers get an Executor through INSTANCE.createExecutor.
 */
package executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class TaskExecutor {
    public Executor createExecutor() {
        // Each call creates a new pool.
        return Executors.newCachedThreadPool();
    }

    public static final TaskExecutor INSTANCE;

    // On Android, tasks are posted to the main thread instead of a thread pool.
    static {
        TaskExecutor taskExecutor;
        try {
            // The class is only probed for presence; ClassNotFoundException selects the plain JVM
            // path.
            Class.forName("android.os.Build");
            taskExecutor = new MainThreadExecutorProvider();
        } catch (ClassNotFoundException e) {
            taskExecutor = new TaskExecutor();
        }
        INSTANCE = taskExecutor;
    }

    public static final class MainThreadExecutorProvider extends TaskExecutor {

        public static final class MainThreadExecutor implements Executor {
            /**
             * Because the Handler is bound to the main Looper, execute returns at once and the
             * runnable runs later on the main thread, never inline.
             */
            public final Handler handler = new Handler(Looper.getMainLooper());

            @Override
            public final void execute(Runnable runnable) {
                this.handler.post(runnable);
            }
        }

        @Override
        public final Executor createExecutor() {
            return new MainThreadExecutor();
        }
    }
}
