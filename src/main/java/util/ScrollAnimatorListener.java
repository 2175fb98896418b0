package util;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.AbsListView;

import androidx.annotation.NonNull;

import app.view.OverscrollInterpolator;

/**
 * Turns an int ValueAnimator's absolute values into scroll steps scaled by the view's scaleY. List
 * views scroll through scrollListBy, and other views through vertical scrollBy.
 */
public final class ScrollAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public View anchorView;
    public int lastValue = 0;
    public View view;

    public ScrollAnimatorListener(@NonNull View view) {
        this.view = view;
        this.anchorView = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        int value = ((Integer) animation.getAnimatedValue()).intValue();
        // lastValue starts at 0, so values 0, 30, 50 give steps of 30 and 20; an animator that
        // starts elsewhere jumps by its start value on the first frame.
        int dy = value - this.lastValue;
        try {
            float scale = this.view.getScaleY();
            float dy2 = ((float) dy) * scale;
            if (this.view instanceof AbsListView) {
                // reads the overscroll settings before the list is scrolled
                float factor = OverscrollInterpolator.density;
                ((AbsListView) this.view).scrollListBy((int) dy2);
            } else {
                this.view.scrollBy(0, (int) dy2);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // lastValue is updated even when scrolling throws, so a failed frame is dropped rather
        // than added to the next step.
        this.lastValue = value;
    }
}
