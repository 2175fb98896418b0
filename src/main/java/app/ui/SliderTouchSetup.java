/*
 * Posted by RangeSlider so that it runs later from the bar's message queue, when the bar's width
 * can be read. It then attaches to the bar a SliderTouchListener that carries all the slider's
 * views.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.startup.GContextInitializer;

public final class SliderTouchSetup implements Runnable {
    public final RangeSlider slider;
    public final ImageView thumb;
    public final View leftView;
    public final View rightView;
    public final RelativeLayout container;
    public final TextView startLabel;
    public final TextView middleLabel;
    public final TextView endLabel;
    public final TextView valueLabel;

    @Override
    public final void run() {
        // The outer width comes from GContextInitializer.startCount. Both widths are captured
        // once, so the listener does not see later resizes.
        final int containerWidth = GContextInitializer.startCount;
        final int trackWidth = this.thumb.getWidth();
        // Arguments follow the listener's constructor order. In that order, this object's endLabel
        // fills the listener's valueLabel slot, and valueLabel fills its endLabel slot.
        this.thumb.setOnTouchListener(new SliderTouchListener(this.slider, this.leftView, this.rightView, trackWidth, this.container, this.startLabel, containerWidth, this.middleLabel, this.endLabel, this.valueLabel));
    }

    public SliderTouchSetup(RangeSlider rangeSlider, ImageView imageView, View view, View view2, RelativeLayout relativeLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.slider = rangeSlider;
        this.thumb = imageView;
        this.leftView = view;
        this.rightView = view2;
        this.container = relativeLayout;
        this.startLabel = textView;
        this.middleLabel = textView2;
        this.endLabel = textView3;
        this.valueLabel = textView4;
    }
}
