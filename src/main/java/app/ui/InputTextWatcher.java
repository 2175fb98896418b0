/*
 * Forwards a HiInput's full text after each edit to its text change listener, if one is set. The
 * before and during hooks do nothing, so the listener sees each edit once with the final text.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import app.callback.Callback2;
import com.valterix.view.HiInput;

public final class InputTextWatcher implements TextWatcher {
    public final HiInput input;

    public InputTextWatcher(HiInput hiInput) {
        this.input = hiInput;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        Callback2<String> callback2 = this.input.textChangeListener;
        if (callback2 != null) {
            callback2.onResult(editable.toString());
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
