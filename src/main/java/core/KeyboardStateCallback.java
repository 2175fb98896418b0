package core;

import android.graphics.Rect;

public interface KeyboardStateCallback {
    /**
     * Called with the keyboard's area whenever its visibility or height changes.
     */
    void onKeyboardVisibilityChanged(Rect keyboardRect, boolean shown);
}
