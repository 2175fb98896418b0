/*
 * Touch handler for a two-thumb range slider whose thumbs are views sized by width. Touch-down
 * picks the nearer thumb and stores its drag bounds in the shared RangeSlider. Move and up events
 * resize that thumb, move the labels to its edge and report a fraction of the track width to that
 * thumb's listener. The left thumb grows rightwards from the track's start, and the right thumb's
 * width is measured back from the track's end. Value and out-of-range calls share one 100 ms
 * throttle kept in RangeSlider.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class SliderTouchListener implements View.OnTouchListener {
    public final RangeSlider slider;
    public final View leftThumb;
    public final View rightThumb;
    /**
     * Width of the touched bar, measured once at setup; every fraction sent to a listener divides
     * by it.
     */
    public final int trackWidth;
    public final RelativeLayout container;
    public final TextView startLabel;
    public final int containerWidth;
    public final TextView middleLabel;
    public final TextView valueLabel;
    public final TextView endLabel;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.slider.touchOffset = event.getX();
            final int leftWidth = this.leftThumb.getWidth();
            final int rightWidth = this.rightThumb.getWidth();
            // rightStart is where the right thumb begins when it fills from the track's right end.
            final int rightStart = this.trackWidth - rightWidth;
            float distToLeft = Math.abs(this.slider.touchOffset - leftWidth);
            float distToRight = Math.abs(this.slider.touchOffset - rightStart);
            // Picks the thumb whose inner edge is nearer, and ties go to the right thumb. For
            // example, with track 600, left width 100 and right width 150, rightStart is 450. A
            // touch at 200 is then 100 from the left edge and 250 from the right edge, so the left
            // thumb is chosen.
            if (distToLeft < distToRight) {
                this.slider.activeThumb = this.leftThumb;
                this.slider.minBound = leftWidth;
                // minBound holds the thumb's width at touch-down, and maxBound stops it 40 short
                // of the other thumb; here that is 450 - 40 = 410.
                this.slider.maxBound = rightStart - 40;
            } else {
                this.slider.activeThumb = this.rightThumb;
                this.slider.minBound = rightWidth;
                // For the right thumb the cap is track width minus left width minus 40; in the
                // same example that is 600 - 100 - 40 = 460.
                this.slider.maxBound = this.trackWidth - leftWidth - 40;
            }
            return true;
        } else if ((event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_UP)) {
            final long now = System.currentTimeMillis();
            boolean valid;
            if (this.slider.activeThumb == this.leftThumb) {
                // The new width is the starting width plus the drag distance: moving from 200 to
                // 260 gives 100 + 60 = 160, which is then clamped to 0..maxBound.
                final int newWidth = (int) ((int) event.getX() - this.slider.touchOffset + this.slider.minBound);
                final int finalWidth = Math.max(newWidth, 0) > this.slider.maxBound ? (int) this.slider.maxBound : Math.max(newWidth, 0);
                // The listener can reject the position; in the example it is asked about 160 / 600
                // ≈ 0.267.
                valid = this.slider.startListener.isValidValue((float) finalWidth / this.trackWidth);
                if (valid) {
                    // These casts require the thumb and labels to sit in a RelativeLayout and the
                    // container in a LinearLayout; any other parent throws ClassCastException.
                    final RelativeLayout.LayoutParams thumbLp = (RelativeLayout.LayoutParams) this.slider.activeThumb.getLayoutParams();
                    thumbLp.width = finalWidth;
                    this.slider.activeThumb.setLayoutParams(thumbLp);
                    final LinearLayout.LayoutParams containerLp = (LinearLayout.LayoutParams) this.container.getLayoutParams();
                    final RelativeLayout.LayoutParams startLp = (RelativeLayout.LayoutParams) this.startLabel.getLayoutParams();
                    // Centres the label on the thumb's edge, offset by the container's left
                    // margin, then clamps it within the container's margins and containerWidth.
                    startLp.leftMargin = finalWidth + containerLp.leftMargin - this.startLabel.getWidth() / 2;
                    if (startLp.leftMargin < containerLp.leftMargin) {
                        startLp.leftMargin = containerLp.leftMargin;
                    }
                    if (startLp.leftMargin + this.startLabel.getWidth() + containerLp.leftMargin > this.containerWidth) {
                        startLp.leftMargin = this.containerWidth - this.startLabel.getWidth() - containerLp.leftMargin;
                    }
                    this.startLabel.setLayoutParams(startLp);
                    final RelativeLayout.LayoutParams middleLp = (RelativeLayout.LayoutParams) this.middleLabel.getLayoutParams();
                    middleLp.leftMargin = finalWidth + containerLp.leftMargin - this.middleLabel.getWidth() / 2;
                    if (middleLp.leftMargin < containerLp.leftMargin) {
                        middleLp.leftMargin = containerLp.leftMargin;
                    }
                    if (middleLp.leftMargin + this.middleLabel.getWidth() + containerLp.rightMargin > this.containerWidth) {
                        middleLp.leftMargin = this.containerWidth - this.middleLabel.getWidth() - containerLp.rightMargin;
                    }
                    final RelativeLayout.LayoutParams valueLp = (RelativeLayout.LayoutParams) this.valueLabel.getLayoutParams();
                    // If the middle label's right end passes the value label's left margin, the
                    // value label drops by its own height so the two do not overlap; otherwise its
                    // top margin is 0.
                    valueLp.topMargin = middleLp.leftMargin + this.middleLabel.getWidth() > valueLp.leftMargin ? this.valueLabel.getHeight() : 0;
                    this.valueLabel.setLayoutParams(valueLp);
                    this.middleLabel.setLayoutParams(middleLp);
                    // Within 100 ms of the last callback the thumb still moves but nothing is
                    // reported, so the final ACTION_UP position may never reach the listener.
                    if (now - this.slider.lastUpdateTime > 100L) {
                        this.slider.startListener.onValueChanged((float) finalWidth / this.trackWidth);
                        this.slider.lastUpdateTime = now;
                    }
                } else if (now - this.slider.lastUpdateTime > 100L) {
                    this.slider.startListener.onOutOfRange();
                    this.slider.lastUpdateTime = now;
                }
                return true;
            } else if (this.slider.activeThumb == this.rightThumb) {
                // For the right thumb, a leftward drag grows its width: from width 150, moving
                // from 460 to 400 gives 150 - (-60) = 210, clamped to 0..maxBound.
                final int endDelta = (int) (this.slider.minBound - ((int) event.getX() - this.slider.touchOffset));
                final int finalDelta = Math.max(endDelta, 0) > this.slider.maxBound ? (int) this.slider.maxBound : Math.max(endDelta, 0);
                valid = this.slider.endListener.isValidValue(finalDelta / (float) this.trackWidth);
                if (valid) {
                    final ViewGroup.LayoutParams thumbLp = this.slider.activeThumb.getLayoutParams();
                    thumbLp.width = finalDelta;
                    this.slider.activeThumb.setLayoutParams(thumbLp);
                    final LinearLayout.LayoutParams containerLp = (LinearLayout.LayoutParams) this.container.getLayoutParams();
                    // threshold is the container width minus the thumb width, for example 600 -
                    // 210 = 390, and serves as the right thumb's inner edge; the labels are
                    // centred on it.
                    final int threshold = this.container.getWidth() - finalDelta;
                    final RelativeLayout.LayoutParams endLp = (RelativeLayout.LayoutParams) this.endLabel.getLayoutParams();
                    endLp.leftMargin = containerLp.leftMargin + threshold - this.endLabel.getWidth() / 2;
                    if (endLp.leftMargin < containerLp.leftMargin) {
                        endLp.leftMargin = containerLp.leftMargin;
                    }
                    if (endLp.leftMargin + this.endLabel.getWidth() + containerLp.rightMargin > this.containerWidth) {
                        endLp.leftMargin = this.containerWidth - this.endLabel.getWidth() - containerLp.rightMargin;
                    }
                    endLp.rightMargin = 0;
                    // Dropping the end alignment and the right margin lets leftMargin alone
                    // position the label.
                    endLp.removeRule(RelativeLayout.ALIGN_PARENT_END);
                    this.endLabel.setLayoutParams(endLp);
                    final RelativeLayout.LayoutParams valueLp = (RelativeLayout.LayoutParams) this.valueLabel.getLayoutParams();
                    valueLp.leftMargin = containerLp.leftMargin + threshold - this.valueLabel.getWidth() / 2;
                    if (valueLp.leftMargin < containerLp.leftMargin) {
                        valueLp.leftMargin = containerLp.leftMargin;
                    }
                    if (valueLp.leftMargin + this.valueLabel.getWidth() + containerLp.rightMargin > this.containerWidth) {
                        valueLp.leftMargin = this.containerWidth - this.valueLabel.getWidth() - containerLp.rightMargin;
                    }
                    valueLp.removeRule(RelativeLayout.ALIGN_PARENT_END);
                    valueLp.rightMargin = 0;
                    final RelativeLayout.LayoutParams middleLp = (RelativeLayout.LayoutParams) this.middleLabel.getLayoutParams();
                    // Applies the same overlap rule as the left branch, now against the value
                    // label's new position.
                    valueLp.topMargin = middleLp.leftMargin + this.middleLabel.getWidth() > valueLp.leftMargin ? this.valueLabel.getHeight() : 0;
                    this.valueLabel.setLayoutParams(valueLp);
                    if (now - this.slider.lastUpdateTime > 100L) {
                        // Validity was checked on the width fraction, but the value reported is
                        // the edge-position fraction; in the example that is 390 / 600 = 0.65.
                        this.slider.endListener.onValueChanged((float) threshold / this.trackWidth);
                        this.slider.lastUpdateTime = now;
                    }
                } else if (now - this.slider.lastUpdateTime > 100L) {
                    this.slider.endListener.onOutOfRange();
                    this.slider.lastUpdateTime = now;
                }
                return true;
            }
        }
        // Other actions such as cancel are not consumed, and neither are moves that arrive before
        // any thumb was chosen.
        return false;
    }

    public SliderTouchListener(RangeSlider rangeSlider, View view, View view2, int n, RelativeLayout relativeLayout, TextView textView, int n2, TextView textView2, TextView textView3, TextView textView4) {
        this.slider = rangeSlider;
        this.leftThumb = view;
        this.rightThumb = view2;
        this.trackWidth = n;
        this.container = relativeLayout;
        this.startLabel = textView;
        this.containerWidth = n2;
        this.middleLabel = textView2;
        this.valueLabel = textView3;
        this.endLabel = textView4;
    }
}
