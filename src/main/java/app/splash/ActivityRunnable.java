package app.splash;

import android.util.Pair;

import com.valterix.app.WebViewActivity;
import com.google.android.exoplayer2.r1_2;

/**
 * kind 0 loads a message detail through the activity's presenter; any other kind calls k0 with the
 * pair's values.
 */
public final class ActivityRunnable implements Runnable {
    public final int kind;
    public final Object arg1;
    public final Object arg2;

    public ActivityRunnable(Object arg, int kind, Object arg2) {
        this.kind = kind;
        this.arg1 = arg;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        int i = this.kind;
        switch (i) {
            case 0: {
                WebViewActivity owner = (WebViewActivity) this.arg1;
                String url = (String) this.arg2;
                int i2 = WebViewActivity.DEFAULT_MODE;
                ((MessageDetailPresenter) owner.presenter).loadDetail(url);
                return;
            }
            default: {
                r1_2.a_2 owner = (r1_2.a_2) this.arg1;
                // arg2 must be a Pair of an Integer and an i_2.b_2, or the casts throw.
                Pair pair = (Pair) this.arg2;
                owner.this$0.h.k0((Integer) pair.first, (com.google.android.exoplayer2.source.i_2.b_2) pair.second);
                return;
            }
        }
    }
}
