/*
 * Layout listener that estimates the soft keyboard's area from the window's visible frame and
 * notifies a callback when keyboard visibility or its height changes. The content bounds are
 * measured once and cached. keyboardShown and lastVisibleHeight hold the last reported state, so
 * repeated layouts with no change stay silent.
 */
package ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import core.ActivityHolder;
import core.KeyboardStateCallback;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final Rect visibleFrame = new Rect();
    public final Rect keyboardRect = new Rect();
    public final Rect contentRect = new Rect();

    public final View rootView;

    public final KeyboardStateCallback callback;

    public boolean keyboardShown;

    public int lastVisibleHeight;

    public KeyboardVisibilityListener(View rootView, KeyboardStateCallback callback) {
        this.rootView = rootView;
        this.callback = callback;
    }

    @Override
    public final void onGlobalLayout() {
        final View contentView = rootView.findViewById(android.R.id.content);
        if (contentView == null) {
            return;
        }

        // Measured only while empty: it takes the bounds of the content view's highest ancestor
        // below rootView, and needs the content view to have a parent.
        if (contentRect.isEmpty()) {
            ViewParent parent = contentView.getParent();
            while (parent.getParent() != rootView && parent.getParent() instanceof View) {
                parent = parent.getParent();
            }
            contentRect.set(((View) parent).getLeft(), ((View) parent).getTop(),
                    ((View) parent).getRight(), ((View) parent).getBottom());
        }
        rootView.getWindowVisibleDisplayFrame(visibleFrame);
        keyboardRect.set(visibleFrame.left, visibleFrame.bottom, visibleFrame.right,
                contentRect.bottom);

        // The keyboard counts as shown only if it covers more than a quarter of the content and the IME is active
        boolean isKeyboardShown = false;
        // Example: content 2000 tall with its bottom at 2000 and a visible bottom of 1200 gives an
        // area 800 high. That is over the quarter of 500, so the IME's isActive decides.
        if (keyboardRect.height() > contentRect.height() >> 2) {
            try {
                InputMethodManager imm = (InputMethodManager) ActivityHolder.context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (null != imm) {
                    isKeyboardShown = imm.isActive();
                } else {
                    isKeyboardShown =  false;
                }
            } catch (Exception e){
                e.printStackTrace();
                isKeyboardShown = false;
            }
        }

        // A height change alone also reports, even when the area is below the threshold and the
        // state stays hidden.
        if (isKeyboardShown != keyboardShown || keyboardRect.height() != lastVisibleHeight) {
            keyboardShown = isKeyboardShown;
            lastVisibleHeight = keyboardRect.height();
            callback.onKeyboardVisibilityChanged(keyboardRect, isKeyboardShown);
        }
    }
}
