package app.httpcallback;

/**
 * Result of a text request: onResponse (alias onSuccess) gets the body as a String on a 2xx answer,
 * onError the failure, whose message holds the status code ("HTTP 404") for an error answer.
 */
public abstract class HttpCallback {
    public abstract void onError(Exception e);

    public void onResponse(Object body) {
        onSuccess(body);
    }

    public void onSuccess(Object body) {
    }
}
