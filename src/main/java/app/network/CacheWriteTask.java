package app.network;

import com.android.volley.Request;

import java.util.concurrent.BlockingQueue;

// Puts the request back on the dispatcher's queue after the cached response was delivered.
public final class CacheWriteTask implements Runnable {
    /**
     * If put is interrupted, the interrupt flag is set again so code further up this thread can
     * still see it; the request is then not put.
     */
    public final BlockingQueue<Request<?>> cache;
    public final Request request;

    public CacheWriteTask(BlockingQueue<Request<?>> cache2, Request request2) {
        cache = cache2;
        request = request2;
    }

    @Override
    public final void run() {
        try {
            cache.put(request);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
