/*
 * Resizes the progress bar's top view so its width is the bar's progress times a fixed ratio; for
 * example, progress 40 with ratio 2.5 gives a width of 100.
 */
package app.ui;

import android.view.ViewGroup;

import com.valterix.view.HiProgressBar;

public final class ProgressWidthUpdater implements Runnable {
    public final HiProgressBar progressBar;
    public final float ratio;

    @Override
    public final void run() {
        ViewGroup.LayoutParams glp = this.progressBar.topView.getLayoutParams();
        // The int cast drops any fraction, so 33 × 1.5 = 49.5 becomes 49.
        glp.width = (int) (this.progressBar.progress * this.ratio);
        this.progressBar.topView.setLayoutParams(glp);
        this.progressBar.topView.invalidate();
    }

    public ProgressWidthUpdater(HiProgressBar progressBar, float n) {
        this.progressBar = progressBar;
        this.ratio = n;
    }
}
