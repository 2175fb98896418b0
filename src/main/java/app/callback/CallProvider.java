package app.callback;

/**
 * Makes a fresh value (e.g. a Retrofit call) each time it is asked.
 */
public interface CallProvider<T> {
    T get();
}
