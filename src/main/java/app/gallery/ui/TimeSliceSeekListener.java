/*
 * Handles release of the count seek bar. The value is clamped between 8 and the activity's
 * sourceCount. Only when the clamped value differs from the shown text does the listener reset
 * updating, store maxCount and update the label, and the bar is always moved to the clamped value.
 */
package app.gallery.ui;

import com.valterix.app.gallery.TimeSliceActivity;
import com.xw.repo.BubbleSeekBar;

public final class TimeSliceSeekListener implements BubbleSeekBar.OnProgressChangedListener {
    public final TimeSliceActivity activity;

    public TimeSliceSeekListener(TimeSliceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getProgressOnActionUp(BubbleSeekBar bar, int value, float progressFloat) {
        int valueInt = value;
        // With sourceCount 20, a release at 3 becomes 8 and one at 25 becomes 20. When sourceCount
        // is below 8 the upper clamp wins, so sourceCount 5 turns 3 into 5.
        if (valueInt < 8) {
            valueInt = 8;
        }
        int sourceCount = activity.sourceCount;
        if (valueInt > sourceCount) {
            valueInt = sourceCount;
        }
        String valueStr = valueInt + "";

        if (!valueStr.equals(activity.binding.countText.getText().toString())) {
            activity.updating = false;
            activity.maxCount = valueInt;
            activity.binding.countText.setText(valueStr);
        }
        activity.binding.countSeekBar.setProgress(valueInt);
    }
}
