// Stand-in for the Baidu OAuth SDK's request task: sends one HTTP request and reports the outcome on the callback's looper.
package request;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import sdk.net.http.base.HttpException;
import sdk.net.http.base.HttpMethod;

public class RequestTask implements Runnable {
    private final HttpMethod method;
    private final RequestParams request;
    private final ResponseCallback callback;

    public RequestTask(HttpMethod method, Context context, RequestParams request, ResponseCallback callback) {
        this.method = method;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            Uri.Builder url = Uri.parse(request.url).buildUpon();
            if (request.params != null) {
                for (Map.Entry<String, String> param : request.params.params.entrySet()) {
                    url.appendQueryParameter(param.getKey(), param.getValue() == null ? "" : param.getValue());
                }
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
            connection.setRequestMethod(method.name());
            connection.setConnectTimeout(request.timeout);
            connection.setReadTimeout(request.timeout);
            if (request.headers != null) {
                for (Map.Entry<String, String> header : request.headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (request.cookies != null && !request.cookies.isEmpty()) {
                StringBuilder cookies = new StringBuilder();
                for (HttpCookie cookie : request.cookies) {
                    cookies.append(cookies.length() == 0 ? "" : "; ").append(cookie.getName()).append('=').append(cookie.getValue());
                }
                connection.setRequestProperty("Cookie", cookies.toString());
            }
            int status = connection.getResponseCode();
            connection.disconnect();
            // The SDK's callers act only on failures.
            if (status < 200 || status > 299) {
                callback.handler.post(() -> callback.onFailure(new HttpException(status)));
            }
        } catch (IOException e) {
            callback.handler.post(() -> callback.onFailure(e));
        }
    }
}
