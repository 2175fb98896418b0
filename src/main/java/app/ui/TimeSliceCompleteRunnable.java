/*
 * Runs on the label's UI thread after polling reports completion. It fills the progress bar to 100
 * and shows "100%". Half a second later it posts a TimeSliceTask with the dialog, the final result
 * and 0.
 */
package app.ui;

import android.widget.TextView;

import app.util.AppHandler;
import com.valterix.entity.TimeSliceResultEntity;
import com.valterix.view.HiProgressBar;
import com.valterix.view.TimeSliceDialog;

public final class TimeSliceCompleteRunnable implements Runnable {
    public final TimeSliceDialog dialog;
    public final HiProgressBar progressBar;
    public final TextView label;
    public final TimeSliceResultEntity result;

    @Override
    public final void run() {
        final TimeSliceDialog dlg = this.dialog;
        final HiProgressBar bar = this.progressBar;
        bar.setPercent(100);
        this.label.setText("100%");
        // The 500 ms delay keeps the full bar on screen before the follow-up task runs.
        AppHandler.handler.postDelayed(new TimeSliceTask(dlg, this.result, 0), 500L);
    }

    public TimeSliceCompleteRunnable(TimeSliceDialog timeSliceDialog, HiProgressBar hiProgressBar, TextView textView, TimeSliceResultEntity timeSliceResultEntity) {
        this.dialog = timeSliceDialog;
        this.progressBar = hiProgressBar;
        this.label = textView;
        this.result = timeSliceResultEntity;
    }
}
