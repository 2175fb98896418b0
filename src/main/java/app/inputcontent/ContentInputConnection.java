/*
 * Wraps an InputConnection so that rich content committed by an input method reaches a listener
 * first. commitContent wraps the platform InputContentInfo in the compat type on API 25 and above,
 * then passes it to the listener with the flags and options. The call goes on to the wrapped
 * connection only when the listener returns false.
 */
package app.inputcontent;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

public final class ContentInputConnection extends InputConnectionWrapper {
    public final InputConnectionCompat.OnCommitContentListener target;

    public ContentInputConnection(InputConnection delegate, InputConnectionCompat.OnCommitContentListener target) {
        super(delegate, false);
        this.target = target;
    }

    @Override 
    public boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        // Stays null when the info is null or the device runs below API 25, so in those cases the
        // listener receives null.
        InputContentInfoCompat raw = null;
        if (inputContentInfo != null) {
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 25) {
                raw = InputContentInfoCompat.wrap(inputContentInfo);
            }
        }
        if (this.target.onCommitContent(raw, flags, opts)) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, opts);
    }
}
