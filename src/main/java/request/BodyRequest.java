/*
 * Holds the body text, HTTP method, url and headers of a JSON request, and turns them into an
 * OkHttp Request in build.
 */
package request;

import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A request with a JSON text body and any method (PUT, POST ...).
 */
public final class BodyRequest {
    public final String body;
    public final String method;
    public final String url;
    public final Map<String, String> headers;

    public BodyRequest(String body, String method, String url, Map<String, String> headers) {
        this.body = body;
        this.method = method;
        this.url = url;
        this.headers = headers;
    }

    public final Request build() {
        // The body is sent as UTF-8 JSON. OkHttp rejects a body with GET or HEAD, so method must
        // be one that allows a body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);
        return new Request.Builder().url(url).headers(Headers.of(headers)).method(method, requestBody).build();
    }
}
