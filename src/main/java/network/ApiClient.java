/*
 * Sends a GET request for the given URL, params, headers, cookies and body through a dispatcher's
 * executor, but only when a context exists and the network check passes; otherwise it returns
 * without doing anything. Failures reach an anonymous ResponseCallback bound to the main Looper,
 * which may resend the same arguments through sendRequest. The retryEnabled flag is the only state
 * shared between calls, and the callback reads and clears it.
 */
package network;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import request.RequestDispatcher;
import request.RequestParams;
import request.RequestTask;
import request.ResponseCallback;

import sdk.net.http.base.HttpMethod;

import com.baidu.oauth.sdk.utils.PackageUtils;

import java.net.HttpCookie;
import java.util.HashMap;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class ApiClient {
    /**
     * Read from the auth config once, when the client is constructed. If AuthManager.getConfig()
     * returns null at that point, construction throws NullPointerException.
     */
    public final Context context = com.baidu.oauth.sdk.auth.AuthManager.getConfig().context;
    public final RequestDispatcher dispatcher;
    /**
     * Starts true and is only ever set to false, so one client retries at most once over its whole
     * lifetime.
     */
    public boolean retryEnabled;

    public ApiClient() {
        this.retryEnabled = true;
        this.dispatcher = new RequestDispatcher();
    }

    public final void sendRequest(
            String url,
            DefaultParams params,
            HashMap<String, String> headers,
            List<HttpCookie> cookies,
            String body,
            int timeout,
            RequestOptions options) {
        boolean ret = true;

        // options is required; a null value throws NullPointerException before any other check.
        if (options == null) {
            throw null;
        }

        Context context = this.context;
        // Without a context or a network, the method returns silently, with no request and no
        // callback.
        if (context == null || !((PackageUtils) null).isNetworkAvailable(context)) {
            ret =  false;
        }

        if (ret) {
            RequestParams requestParams = new RequestParams();
            requestParams.url = url;
            requestParams.params = params;
            requestParams.headers = headers;
            requestParams.cookies = cookies;
            requestParams.body = body;
            requestParams.timeout = timeout;

            Looper looper = Looper.getMainLooper();
            boolean enabled = options.enabled;

            ResponseCallback callback = new ResponseCallback(looper, enabled) {
                @Override
                public final void onFailure(Throwable e) {
                    // A failed request is retried once, unless the server answered 304.
                    if (e instanceof sdk.net.http.base.HttpException && ((sdk.net.http.base.HttpException) e).statusCode == 304) {
                        retryEnabled = false;
                    }

                    if (retryEnabled) {
                        retryEnabled = false;

                        // The retry reruns the whole method, network check included, with the same
                        // captured arguments. Since retryEnabled is already false, a second
                        // failure ends in the else branch.
                        sendRequest(url, params, headers, cookies, body, timeout, options);
                    } else {
                        if (e != null) {
                            String exception = e.getClass().getSimpleName();
                            if (SSLPeerUnverifiedException.class.getSimpleName().equals(exception)) {
                            }
                        }
                        options.getClass();
                    }
                }
            };

            if (context != null) {
                try {
                    // An empty URL throws inside the try, reaches callback.onFailure, and so is
                    // retried once, just like a network failure.
                    if (TextUtils.isEmpty(requestParams.url)) {
                        throw new IllegalArgumentException("paramDTO can't be null or paramDTO.url can't be empty");
                    }

                    // Every request uses GET, even when body is set.
                    HttpMethod method = HttpMethod.GET;
                    RequestTask requestTask = new RequestTask(method, context, requestParams, callback);

                    // A submission that throws is also routed to onFailure through the catch
                    // below.
                    RequestDispatcher.executor.submit(requestTask);
                } catch (Exception e) {
                    callback.onFailure(e);
                }
            } else {
                throw new IllegalArgumentException("Invalid context argument");
            }
        }
    }
}
