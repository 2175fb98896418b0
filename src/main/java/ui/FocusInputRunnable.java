/*
 * Focuses a view and asks the input method to show the soft keyboard for it; a null view does
 * nothing.
 */
package ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class FocusInputRunnable implements Runnable {
    public final View view;

    public FocusInputRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        if (view != null) {
            // Focus comes first, since showSoftInput works on the focused view.
            view.requestFocus();
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }
}
