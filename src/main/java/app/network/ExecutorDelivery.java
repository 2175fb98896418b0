/*
 * Delivers a network result to a Request on the thread of an Android Handler. postResponse sets
 * the request's field j while holding the lock object e, adds the marker "post-response", and
 * hands a ResponseDeliveryRunnable to HandlerExecutor. HandlerExecutor posts it to the handler. On
 * that thread the runnable either calls b with the response's field a, or passes the error to the
 * chat window callback. It then adds a closing marker and finally runs the optional
 * CacheWriteTask.
 */
package app.network;

import android.os.Handler;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.d_2;
import com.livechatinc.inappchat.ChatWindowErrorType;
import com.livechatinc.inappchat.ChatWindowViewImpl;
import com.livechatinc.inappchat.ChatWindowViewImpl$e;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class ExecutorDelivery implements ResponseDelivery {
    public final HandlerExecutor executor;

    public ExecutorDelivery(Handler handler) {
        final Handler handler2 = handler;
        executor = new HandlerExecutor(handler2);
    }

    public final void postResponse(Request<?> request, d_2 response2, CacheWriteTask cacheWriteTask) {
        Request<?> request2 = request;
        d_2 response3 = response2;
        CacheWriteTask task = cacheWriteTask;
        // j is written while holding the monitor of e. The delivery runnable enters the same
        // monitor before it reads the request.
        synchronized (request2.e) {
            request2.j = true;
        }
        request2.a("post-response");
        // The call returns as soon as the runnable is queued, so the response has not been handled
        // yet when postResponse comes back.
        this.executor.execute(new ResponseDeliveryRunnable(request2, response3, task));
    }

    // Runs the delivery on the thread of the given handler.
    public static final class HandlerExecutor implements Executor {
        public final Handler handler;

        public HandlerExecutor(Handler handler2) {
            handler = handler2;
        }

        @Override
        public final void execute(Runnable command) {
            // The command runs later on the handler's Looper thread, and the boolean returned by
            // post is not checked.
            this.handler.post(command);
        }
    }

    public static final class ResponseDeliveryRunnable implements Runnable {
        public final Request request;
        public final Runnable afterDelivery;
        public final d_2 response;

        public ResponseDeliveryRunnable(Request request, d_2 response2, CacheWriteTask task) {
            this.request = request;
            response = response2;
            afterDelivery = task;
        }

        @Override
        public final void run() {
            // The empty block only takes and releases the lock on e, so the handler thread sees
            // what postResponse wrote under it, such as j.
            synchronized (request.e) {}
            if (response.c == null) { // isSuccess()
                request.b(response.a);
            } else {
                Request req = request;
                d_2.a_2 listener;
                synchronized (req.e) {
                    // f is read under the lock but used after the lock is released.
                    listener = req.f;
                }
                if (listener != null) {
                    VolleyError error = response.c;
                    ChatWindowViewImpl$e callback = (ChatWindowViewImpl$e) listener;
                    Objects.toString(error);
                    callback.this$0.i = false;
                    // -1 is the status passed on when the error carries no network response. With
                    // a reply whose statusCode is 404, ChatWindowViewImpl.f receives 404.
                    int i = -1;
                    if (error.networkResponse != null) {
                        i = error.networkResponse.statusCode;
                    }
                    if (callback.this$0.f != null) {
                        error.getMessage();
                    }
                    // The error is passed to ChatWindowViewImpl.f, with InitialConfiguration and
                    // the status i, only while the view still has a Context.
                    if (callback.this$0.getContext() != null) {
                        ChatWindowErrorType type = ChatWindowErrorType.InitialConfiguration;
                        error.getMessage();
                        ChatWindowViewImpl.f(callback.this$0, type, i);
                    }
                }
            }
            // The marker depends on d: "intermediate-response" is added through a, while any other
            // response gets "done" through c.
            if (response.d) { // intermediate
                request.a("intermediate-response");
            } else {
                request.c("done");
            }

            // Runs last, on the handler thread, after the result or error was handed over. A
            // CacheWriteTask here puts the request back on its queue.
            Runnable runnable = afterDelivery;
            if (runnable != null) {
                runnable.run();
            }
        }
    }
}
