/*
 * Forwards the text of a HiInput2 field to that input's textChangeListener after each edit; the
 * before-change and during-change callbacks are left empty.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.valterix.view.HiInput2;

public final class InputTextWatcher2 implements TextWatcher {
    public final HiInput2 input;

    @Override
    public final void afterTextChanged(Editable s) {
        // The listener is read on every change, so one set or cleared later takes effect on the
        // next edit.
        if (this.input.textChangeListener != null) {
            this.input.textChangeListener.onResult(s.toString());
        }
    }

    public InputTextWatcher2(HiInput2 input) {
        this.input = input;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
