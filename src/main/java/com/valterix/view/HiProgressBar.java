/*
 * Two-layer progress bar: a bottom view and a top view whose backgrounds come from styled
 * attributes, with the top view updated by tasks posted to the UI thread. setPercent clamps a
 * fraction to 0..1 before posting it, and an initial task is posted from the constructor.
 */
package com.valterix.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.valterix.cam3.R;

import tasks.ProgressInitTask;

import app.ui.ProgressWidthUpdater;

public class HiProgressBar extends RelativeLayout {

    public float progress;

    public final View contentView;

    public final View topView;

    public final View bottomView;

    public HiProgressBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);

        contentView = LayoutInflater.from(context)
                .inflate(2131558673, this);

        topView = findViewById(R.id.pb_top);
        bottomView = findViewById(R.id.pb_bottom);

        TypedArray ta = context.obtainStyledAttributes(
                attributeSet,
                R.styleable.HiProgressBar,
                0,
                0
        );

        int topBarDrawable = ta.getResourceId(1, 0);
        int bottomBarDrawable = ta.getResourceId(0, 0);

        ta.recycle();

        // A missing attribute gives id 0, and setBackgroundResource(0) removes the background.
        topView.setBackgroundResource(topBarDrawable);
        bottomView.setBackgroundResource(bottomBarDrawable);

        // Queues an initial task built from this view on the UI thread instead of running it
        // during construction.
        bottomView.post(new ProgressInitTask(this, 1));
    }

    /**
     * Divides by 100f so integer percents are not truncated: 45 becomes 0.45, whereas 45/100 in
     * int math would be 0.
     */
    public void setPercent(int percent) {
        setPercent(percent / 100f);
    }

    public void setPercent(float percent) {
        // Clamps to 0..1, e.g. 1.5 becomes 1 and -0.2 becomes 0, before the value is handed to the
        // posted updater.
        percent = percent < 0 ? 0 : (percent > 1 ? 1 : percent);

        topView.post(new ProgressWidthUpdater(this, percent));
    }

    public View getBottomView() {
        return bottomView;
    }

    public View getContentView() {
        return contentView;
    }

    public View getTopView() {
        return topView;
    }
}
