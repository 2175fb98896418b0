/*
 * Wraps one OkHttp Request and runs it with per-call timeouts on a client derived from one shared
 * client. The synchronous execute returns the Response. The two asynchronous execute variants read
 * the answer on OkHttp's thread and post results through AppHandler.handler, and both enqueue
 * methods route into them. For an HttpRequest with a file, the body streams the file and posts
 * progress to the UploadCallback that enqueue(UploadCallback) stores.
 */
package request;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.call.HttpRequest;
import app.httpcallback.HttpCallback;
import app.util.AppHandler;
import download.FileCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import upload.UploadCallback;

/**
 * One prepared request. Timeouts are in milliseconds; timeout stands for any of the three left at
 * 0. execute(callback) runs in the background and reports on the main thread.
 */
public final class HttpCall {
    /** One connection pool and dispatcher for every call; each call only sets its timeouts. */
    private static final OkHttpClient SHARED = new OkHttpClient();
    public final Request request;
    /**
     * These are read only when a call is made, so set them before execute or enqueue.
     */
    public long connectTimeout;
    public long readTimeout;
    public long writeTimeout;
    public long timeout;

    /**
     * Set by enqueue(UploadCallback) before the request starts; writeTo reads it for each chunk on
     * OkHttp's thread.
     */
    private UploadCallback uploadCallback;

    public HttpCall(Request request) {
        this.request = request;
    }

    public HttpCall(BodyRequest bodyRequest) {
        this.request = bodyRequest.build();
    }

    /** A file body reports its progress to the UploadCallback given to enqueue. */
    public HttpCall(final HttpRequest httpRequest) {
        // With no file, httpRequest.build gets null and decides the body itself.
        this.request = httpRequest.build(httpRequest.file == null ? null : new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse("application/octet-stream");
            }

            @Override
            public long contentLength() {
                // A known length lets OkHttp send a Content-Length header.
                return httpRequest.file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                long total = contentLength(), done = 0;
                byte[] buf = new byte[8192];
                try (java.io.InputStream in = new java.io.FileInputStream(httpRequest.file)) {
                    for (int n; (n = in.read(buf)) != -1; ) {
                        sink.write(buf, 0, n);
                        done += n;
                        // With a 16000 byte file, the first chunk reports 8192 / 16000 = 0.512.
                        final float progress = total > 0 ? done / (float) total : 1f;
                        // Copied to a final local so that the posted lambda keeps the callback
                        // seen at this chunk.
                        final UploadCallback cb = uploadCallback;
                        if (cb != null) {
                            AppHandler.handler.post(() -> cb.onProgress(progress, total));
                        }
                    }
                }
            }
        });
    }

    private Call newCall() {
        // newBuilder shares the connection pool and dispatcher with SHARED. Each timeout uses its
        // own value when above 0, else timeout. With timeout 10000 and readTimeout 30000, connect
        // and write get 10000 and read gets 30000. When both values are 0, OkHttp applies no
        // timeout.
        OkHttpClient client = SHARED.newBuilder()
                .connectTimeout(connectTimeout > 0 ? connectTimeout : timeout, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeout > 0 ? readTimeout : timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(writeTimeout > 0 ? writeTimeout : timeout, TimeUnit.MILLISECONDS)
                .build();
        return client.newCall(request);
    }

    /** Runs at once on the calling thread; a non-2xx answer is returned, not thrown. */
    public final Response execute() throws IOException {
        return newCall().execute();
    }

    /** Returns the call so that it can be cancelled; a cancelled call reports nothing. */
    public final Call execute(final FileCallback callback) {
        // The returned Call lets a caller cancel. isCanceled is checked when the posted result
        // runs, so a cancel made even after the file is saved still silences the callback.
        Call fileCall = newCall();
        fileCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AppHandler.handler.post(() -> { if (!call.isCanceled()) callback.onError(e); });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The file is written here on OkHttp's thread; only the outcome is posted to
                    // the main thread.
                    File file = callback.save(response);
                    AppHandler.handler.post(() -> { if (!call.isCanceled()) callback.onSuccess(file); });
                } catch (IOException e) {
                    AppHandler.handler.post(() -> { if (!call.isCanceled()) callback.onError(e); });
                }
            }
        });
        return fileCall;
    }

    /** Runs in the background; the body text or the failure reaches callback on the main thread. */
    public final void execute(final HttpCallback callback) {
        newCall().enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AppHandler.handler.post(() -> callback.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Try-with-resources closes the response on every path, including the error path.
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        // A non-2xx status reaches onError as, for example, "HTTP 500", never
                        // onResponse.
                        throw new IOException("HTTP " + r.code());
                    }
                    // The body is read into a String before posting, because it cannot be read
                    // once the response is closed. A missing body becomes the empty string.
                    String body = r.body() == null ? "" : r.body().string();
                    AppHandler.handler.post(() -> callback.onResponse(body));
                } catch (IOException e) {
                    AppHandler.handler.post(() -> callback.onError(e));
                }
            }
        });
    }

    public final void enqueue(HttpCallback callback) {
        execute(callback);
    }

    public final void enqueue(final UploadCallback callback) {
        // Stored before the call starts, so writeTo finds it from the first chunk on.
        uploadCallback = callback;
        // Adapts the UploadCallback to an HttpCallback: errors go to onFailure and the body String
        // goes to onSuccess, both on the main thread.
        execute(new HttpCallback() {
            @Override
            public void onError(Exception e) {
                callback.onFailure(e);
            }

            @Override
            public void onResponse(Object body) {
                callback.onSuccess(body);
            }
        });
    }
}
