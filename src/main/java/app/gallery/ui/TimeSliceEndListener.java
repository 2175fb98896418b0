/*
 * Moves the end of a frame range on TimeSliceActivity from a slider fraction, keeping it at least
 * 8 frames past currentIndex, and refreshes the index, count and date labels. currentIndex is a
 * 0-based inclusive start and endIndex an exclusive end, which is why the end date reads item
 * endIndex - 1.
 */
package app.gallery.ui;

import com.valterix.app.gallery.TimeSliceActivity;
import com.valterix.entity.GalleryEntity;

import app.ui.RangeSlider;

public final class TimeSliceEndListener implements RangeSlider.RangeSliderListener {
    public final TimeSliceActivity activity;

    public TimeSliceEndListener(TimeSliceActivity timeSliceActivity) {
        this.activity = timeSliceActivity;
    }

    @Override
    public final void onOutOfRange() {
        TimeSliceActivity that = this.activity;
        // Clamps to the smallest allowed range, exactly 8 frames.
        that.endIndex = that.currentIndex + 8;
        that.binding.endIndexText.setText("" + that.endIndex);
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
        float total = that.total;
        // Measures the end from the far side as total minus f times total: total 100 and f 0.3
        // give 70, which is valid while currentIndex is at most 62.
        return (int) (total - f * total + 0.5f) - that.currentIndex >= 8;
    }

    @Override
    public final void onValueChanged(float f) {
        TimeSliceActivity that = this.activity;
        that.endIndex = (int) (that.total * f + 0.5f);
        that.binding.endIndexText.setText("" + that.endIndex);
        that.sourceCount = that.endIndex - that.currentIndex;
        that.maxCount = that.sourceCount;
        that.binding.countSeekBar.setProgress(that.maxCount);
        that.updating = false;
        that.binding.countText.setText("" + that.maxCount);
        that.binding.startDateText.setText(((GalleryEntity) that.allItems.get(that.currentIndex)).getDate());
        that.binding.endDateText.setText(((GalleryEntity) that.allItems.get(that.endIndex - 1)).getDate());
    }
}
