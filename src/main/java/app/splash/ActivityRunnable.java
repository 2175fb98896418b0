/*
 * Defers a call on a WebViewActivity: for kind 0 it casts arg2 to a String and passes it to the
 * activity's presenter, cast to MessageDetailPresenter, as loadDetail's argument. Any other kind
 * returns without effect.
 */
package app.splash;

import com.valterix.app.WebViewActivity;

/**
 * kind 0 loads a message detail through the activity's presenter.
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
                ((MessageDetailPresenter) owner.presenter).loadDetail(url);
                return;
            }
        }
    }
}
