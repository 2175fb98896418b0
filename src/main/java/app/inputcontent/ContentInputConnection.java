package app.inputcontent;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentInputConnection extends InputConnectionWrapper {
    public final CommitContentListener target;

    public ContentInputConnection(InputConnection delegate, androidx.appcompat.widget.j_2 target) {
        // Not mutable, so the delegate given here stays the target.
        super(delegate, false);
        this.target = target;
    }

    @Override 
    public boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        // Below API 25, or with null info, the target still runs but receives null.
        InputContentCompat raw = null;
        if (inputContentInfo != null) {
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 25) {
                raw = new InputContentCompat(new InputContentCompat.Api25Impl(inputContentInfo));
            }
        }
        // A true result consumes the commit. Otherwise the delegate handles it.
        if (((androidx.appcompat.widget.j_2) this.target).a(raw, flags, opts)) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, opts);
    }
}
