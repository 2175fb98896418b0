package app.request;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;
import request.HttpCall;

/**
 * Builds a body-less GET (despite the name) for url with the given headers.
 */
public final class PostRequestBuilder {
    public String url;
    public Map<String, String> headers;

    /** Sets the Authorization header; header and setAuthorization are the same call. */
    public final void addHeader(String authorization) {
        if (headers == null) {
            headers = new HashMap<>();
        }
        headers.put("Authorization", authorization);
    }

    public final void header(String authorization) {
        addHeader(authorization);
    }

    public final void setAuthorization(String authorization) {
        addHeader(authorization);
    }

    public final HttpCall build() {
        Request.Builder builder = new Request.Builder().url(url);
        if (headers != null) {
            builder.headers(Headers.of(headers));
        }
        return new HttpCall(builder.build());
    }
}
