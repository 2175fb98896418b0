/*
 * One constructor sets json and the other sets file, leaving the other field null. build turns
 * either into an OkHttp POST, with the body of a file request supplied by the caller.
 */
package app.call;

import java.io.File;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A POST to url with the given headers, carrying either a JSON text or a file.
 */
public final class HttpRequest {
    public final String url;
    public final Map<String, String> headers;
    public final String json;
    public final File file;

    public HttpRequest(String url, Map<String, String> headers, String json) {
        this.url = url;
        this.headers = headers;
        this.json = json;
        this.file = null;
    }

    public HttpRequest(String url, Map<String, String> headers, File file) {
        this.url = url;
        this.headers = headers;
        this.json = null;
        this.file = file;
    }

    /**
     * fileBody is used only when file is set; OkHttp's post needs a body, so a file request needs
     * a non-null fileBody.
     */
    public final Request build(RequestBody fileBody) {
        Request.Builder builder = new Request.Builder().url(url);
        if (headers != null) {
            builder.headers(Headers.of(headers));
        }
        // A null json is sent as an empty body that still carries the JSON media type.
        RequestBody body = file != null ? fileBody : RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json == null ? "" : json);
        return builder.post(body).build();
    }
}
