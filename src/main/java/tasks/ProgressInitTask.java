package tasks;

import com.valterix.view.HiProgressBar;

/**
 * Posted to the bar's track once it is laid out: records the track width, the full width the
 * progress part grows to (ProgressWidthUpdater multiplies it by the percent).
 */
public final class ProgressInitTask implements Runnable {
    public final HiProgressBar progressBar;
    public final int kind;

    public ProgressInitTask(HiProgressBar progressBar, int kind) {
        this.progressBar = progressBar;
        this.kind = kind;
    }

    @Override
    public final void run() {
        progressBar.progress = progressBar.bottomView.getWidth();
    }
}
