/*
 * Holds the shared drag state for a two-thumb slider. The constructor defers touch setup by
 * posting SliderTouchSetup to the bar, and the touch listener that setup installs reads and writes
 * these public fields.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class RangeSlider {
    /**
     * X coordinate of the last ACTION_DOWN; every move is measured from it.
     */
    public float touchOffset;
    public float minBound;
    public float maxBound;

    public interface RangeSliderListener {
        void onValueChanged(float value);
        void onOutOfRange();
        boolean isValidValue(float value);
    }

    public View activeThumb;
    public RangeSliderListener startListener;
    public RangeSliderListener endListener;
    /**
     * Time of the last listener call, used to throttle callbacks to at most one per 100 ms.
     */
    public long lastUpdateTime;

    @SuppressLint("ClickableViewAccessibility")
    public RangeSlider(View startDot, View endDot, ImageView sliderBar, RelativeLayout sliderContainer, TextView startLabel, TextView valueLabel, TextView markerLabel, TextView endLabel) {

        sliderBar.post(new SliderTouchSetup(this, sliderBar, startDot, endDot, sliderContainer, startLabel, markerLabel, endLabel, valueLabel));
    }
}
