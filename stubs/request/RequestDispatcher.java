// Stand-in for the Baidu OAuth SDK's request dispatcher: the thread pool that runs request tasks.
package request;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestDispatcher {
    public static final ExecutorService executor = Executors.newCachedThreadPool();
}
