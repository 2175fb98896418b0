package ui;

import android.text.TextUtils;

import com.valterix.view.HiInput2;

/**
 * Validator of HiInput2's password fields: a password is valid when it is not empty.
 */
public final class RequestHeaders implements HiInput2.Validator {
    public final HiInput2 input;

    public RequestHeaders(HiInput2 input) {
        this.input = input;
    }

    @Override
    public boolean isValid() {
        return !TextUtils.isEmpty(input.getValue());
    }
}
