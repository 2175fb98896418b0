/*
 * Draws a 270° arc in a box of the given size, centred in the view. A Timer that lives only
 * between attach and detach spins it: each tick turns the start angle and asks for a redraw.
 */
package com.valterix.view.loading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

/**
 * A material spinner: an arc of the given size, stroke and colour turning in the middle of the view
 * while it is attached.
 */
public class MSMaterialLoading extends View {
    public Timer timer;
    private final int arcWidth;
    private final int arcHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int angle;

    public MSMaterialLoading(Context context, int width, int height, int stroke, int color) {
        super(context);
        arcWidth = width;
        arcHeight = height;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(color);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // 12° every 30 ms, so one full turn takes 30 ticks, or 900 ms.
                angle = (angle + 12) % 360;
                // postInvalidate, not invalidate, because the Timer thread is not the UI thread.
                postInvalidate();
            }
        }, 0L, 30L);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            // A cancelled Timer cannot be rescheduled, so the next attach makes a new one.
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by half the stroke keeps the whole stroke inside the box. Example: a view 100
        // wide, an arc 40 wide and a stroke of 4 give an oval from 32 to 68.
        float inset = paint.getStrokeWidth() / 2;
        float left = (getWidth() - arcWidth) / 2f;
        float top = (getHeight() - arcHeight) / 2f;
        oval.set(left + inset, top + inset, left + arcWidth - inset, top + arcHeight - inset);
        canvas.drawArc(oval, angle, 270, false, paint);
    }
}
