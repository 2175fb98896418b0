/*
 * Single-method supplier of an ActivityResultRegistry through apply().
 */
package function;

import androidx.activity.result.ActivityResultRegistry;

public interface Provider<I, O> {
    ActivityResultRegistry apply();
}
