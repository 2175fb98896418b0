/*
 * Moves the start of the frame range on TimeSliceActivity from a slider fraction, keeping it at
 * least 8 frames before endIndex, then sets the count to the range length and refreshes the
 * labels. The start label shows currentIndex + 1, so it reads 1-based while the index stays
 * 0-based.
 */
package app.gallery.ui;

import com.valterix.app.gallery.TimeSliceActivity;
import com.valterix.entity.GalleryEntity;

import app.ui.RangeSlider;

public final class TimeSliceStartListener implements RangeSlider.RangeSliderListener {
    public final TimeSliceActivity activity;

    public TimeSliceStartListener(TimeSliceActivity timeSliceActivity) {
        this.activity = timeSliceActivity;
    }

    @Override
    public final void onOutOfRange() {
        TimeSliceActivity that = this.activity;
        // Clamps to the latest start that still leaves 8 frames.
        that.currentIndex = that.endIndex - 8;
        that.binding.startIndexText.setText("" + (that.currentIndex + 1));
        that.sourceCount = that.endIndex - that.currentIndex;
        that.maxCount = that.sourceCount;
        that.binding.countSeekBar.setProgress(that.maxCount);
        that.updating = false;
        that.binding.countText.setText("" + that.maxCount);
        that.binding.startDateText.setText(((GalleryEntity) that.allItems.get(that.currentIndex)).getDate());
        that.binding.endDateText.setText(((GalleryEntity) that.allItems.get(that.endIndex - 1)).getDate());
    }

    @Override
    public final boolean isValidValue(float f) {
        TimeSliceActivity that = this.activity;
        // Rounds total times f to the nearest index: with total 100 and endIndex 75, f 0.6 (start
        // 60) is accepted but f 0.7 (start 70) is rejected.
        return that.endIndex - ((int) (that.total * f + 0.5f)) >= 8;
    }

    @Override
    public final void onValueChanged(float f) {
        TimeSliceActivity that = this.activity;
        // Same rounding as the check, so a value that passed isValidValue leaves at least 8 frames
        // in the range.
        that.currentIndex = (int) (that.total * f + 0.5f);
        that.binding.startIndexText.setText("" + (that.currentIndex + 1));
        that.maxCount = that.endIndex - that.currentIndex;
        that.sourceCount = that.maxCount;
        // updating is false before countText changes, so SearchTextWatcher makes the confirm
        // button visible.
        that.updating = false;
        that.binding.countText.setText("" + that.maxCount);
        that.binding.startDateText.setText(((GalleryEntity) that.allItems.get(that.currentIndex)).getDate());
        that.binding.endDateText.setText(((GalleryEntity) that.allItems.get(that.endIndex - 1)).getDate());
        that.binding.countSeekBar.setProgress(that.maxCount);
    }
}
