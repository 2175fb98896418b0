package app.callback;

import java.io.Serializable;

/**
 * One-result callback of the app's views and tasks; implementers take the result as Serializable.
 */
public interface Callback2<T> {
    void onResult(Serializable result);
}
