// Stand-in for the Baidu OAuth SDK's response callback: a request's outcome, handed over on the given looper.
package request;

import android.os.Handler;
import android.os.Looper;

public abstract class ResponseCallback {
    final Handler handler;

    public ResponseCallback(Looper looper, boolean enabled) {
        this.handler = new Handler(looper);
    }

    public abstract void onFailure(Throwable e);
}
