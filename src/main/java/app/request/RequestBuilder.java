package app.request;

import java.util.HashMap;
import java.util.Map;

import app.call.HttpRequest;
import okhttp3.Headers;
import okhttp3.Request;
import request.HttpCall;

/**
 * Builds a call to url: a POST of body as JSON when there is a body, a GET otherwise.
 */
public final class RequestBuilder {
    public String url;
    public String body;
    public Map<String, String> headers = new HashMap<>();

    public final void addHeader(String authorization) {
        headers.put("Authorization", authorization);
    }

    public final HttpCall build() {
        if (body != null) {
            return new HttpCall(new HttpRequest(url, headers, body));
        }
        return new HttpCall(new Request.Builder().url(url).headers(Headers.of(headers)).build());
    }
}
