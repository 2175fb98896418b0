/*
 * Caps a HiEditText at a weighted length of 15. After each edit it sums the text's weight, and
 * when the sum is over the cap it removes the last character and moves the cursor to the end.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.valterix.view.HiEditText;

public final class LengthLimitWatcher implements TextWatcher {
    public final HiEditText editText;
    public final int maxLength;

    public LengthLimitWatcher(HiEditText hiEditText) {
        this.editText = hiEditText;
        this.maxLength = 15;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String obj = editable.toString();
        int i = HiEditText.DEFAULT_INPUT_TYPE;
        HiEditText hiEditText = this.editText;
        hiEditText.getClass();
        int i2 = 0;
        for (int i3 = 0; i3 < obj.length(); i3++) {
            char charAt = obj.charAt(i3);
            // CJK ideographs count as three units when the flag is set
            if (hiEditText.flag && charAt >= 19968 && charAt <= 40869) {
                i2 += 3;
            } else {
                i2++;
            }
        }
        // Example with the flag set: two letters and four ideographs weigh 2 + 12 = 14 and stay,
        // while a fifth ideograph makes 17, so the last character of the text is cut. One pass
        // removes only one character.
        if (i2 > this.maxLength) {
            String obj2 = this.editText.getText().toString();
            this.editText.setText(obj2.substring(0, obj2.length() - 1));
            HiEditText hiEditText2 = this.editText;
            hiEditText2.setSelection(hiEditText2.getText().length());
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
