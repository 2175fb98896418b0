/*
 * Handles a click with one of three actions, chosen by the kind fixed at construction, and casts
 * the stored target to the type that action needs. Kind 0 resets an AssetDownloadActivity's
 * download widgets and restarts its presenter. Kind 1 counts quick taps on a LoginActivity and
 * opens "/app/develop" once enough arrive. Any other kind resets a DownloadDialog and restarts its
 * download.
 */
package app.splash;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valterix.app.AssetDownloadActivity;
import com.valterix.app.login.LoginActivity;
import com.valterix.view.DownloadDialog;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value other than 0 or 1 falls to the DownloadDialog
     * branch.
     */
    public final int kind;
    public final Object target;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                AssetDownloadActivity owner = (AssetDownloadActivity) target;
                int i = AssetDownloadActivity.ZERO;
                owner.binding.retryButton.setVisibility(View.GONE);
                owner.binding.statusText.setText("");
                owner.binding.progressBar.setPercent(0);
                owner.binding.progressText.setText(owner.getString(2131886137));
                owner.binding.progressBar.getTopView().setBackgroundResource(2131231006);
                owner.presenter.onStart();
                return;
            case 1:
                LoginActivity owner2 = (LoginActivity) target;
                int i2 = LoginActivity.DEFAULT_FLAG;
                long currentTimeMillis = System.currentTimeMillis();
                // Gap since the previous tap: under 1000 ms extends the streak, while a longer gap
                // resets the counter to 0.
                long j = currentTimeMillis - owner2.lastActionTime;
                if (j < 1000) {
                    long j2 = owner2.elapsedTime;
                    owner2.elapsedTime = j2 + 1;
                    // The test uses the value before the increment. After a slow tap resets it to
                    // 0, the sixth quick tap in a row sees 5 and navigates, and every later quick
                    // tap navigates again.
                    if (j2 > 4) {
                        ARouter.getInstance().build("/app/develop").navigation();
                    }
                } else {
                    owner2.elapsedTime = 0;
                }
                // Updated on every tap, so the 1000 ms window runs from the latest tap, not from
                // the first tap of the streak.
                owner2.lastActionTime = currentTimeMillis;
                return;
            default:
                DownloadDialog owner3 = (DownloadDialog) target;
                owner3.retryView.setVisibility(View.GONE);
                owner3.titleView.setText(owner3.getContext().getString(2131886249));
                owner3.progressBar.getTopView().setBackgroundResource(2131231006);
                owner3.startDownload();
                return;
        }
    }
}
