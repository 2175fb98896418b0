/*
 * Shows a time-slice result's progress on a progress bar and on a percent label, both from the
 * same integer value.
 */
package app.ui;

import android.widget.TextView;

import com.valterix.entity.TimeSliceResultEntity;
import com.valterix.view.HiProgressBar;

public final class ProgressUpdateTask implements Runnable {
    public final HiProgressBar progressBar;
    public final TimeSliceResultEntity result;
    public final TextView text;

    public ProgressUpdateTask(TextView textView, TimeSliceResultEntity timeSliceResultEntity, HiProgressBar hiProgressBar) {
        this.progressBar = hiProgressBar;
        this.result = timeSliceResultEntity;
        this.text = textView;
    }

    @Override
    public final void run() {
        // If progress is fractional the cast truncates it, so 42.9 shows as 42 and "42%".
        this.progressBar.setPercent((int) this.result.getProgress());
        this.text.setText(((int) this.result.getProgress()) + "%");
    }
}
