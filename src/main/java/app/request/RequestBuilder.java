package app.request;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;
import request.HttpCall;

/**
 * Builds a GET of url with the headers. body is only carried for callers that post it themselves.
 */
public final class RequestBuilder {
    public String url;
    public String body;
    public Map<String, String> headers = new HashMap<>();

    public final void addHeader(String authorization) {
        headers.put("Authorization", authorization);
    }

    public final HttpCall build() {
        return new HttpCall(new Request.Builder().url(url).headers(Headers.of(headers)).build());
    }
}
