/*
 * Firmware update progress popup whose bar is driven by a timer rather than by any transfer in
 * this class. simulateProgress reschedules itself every 100 ms on AppHandler.handler until 900
 * ticks have passed, then shows the complete text and button. running, which is cleared in
 * onDismiss, stops the chain at its next tick. Back is consumed and the title bar's left image is
 * hidden.
 */
package com.valterix.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valterix.cam3.R;

import app.gallery.ui.ClickDispatcher;

import razerdp.basepopup.BasePopupWindow;

import app.util.AppHandler;

public class FirmwareUpdateDialog extends BasePopupWindow {

    public static final int DEFAULT_DURATION = 0;
    public HiProgressBar progressBar;
    public TextView hintOne;
    public TextView hintTwo;
    public TextView statusView;
    public TextView completeButton;

    public boolean running = true;
    public int tickCount = 0;

    public FirmwareUpdateDialog(Context context) {
        super(context);
    }

    @Override
    public final View onCreateContentView() {
        return createPopupById(R.layout.dialog_firmware_update);
    }

    @Override
    public final void onDismiss() {
        super.onDismiss();
        this.running = false;
    }

    @Override
    public final void showPopupWindow() {
        var titleBar = (HiToolbar) findViewById(R.id.title_bar);
        this.hintOne = (TextView) findViewById(R.id.hint_one);
        this.hintTwo = (TextView) findViewById(R.id.hint_two);
        this.statusView = (TextView) findViewById(R.id.hintTv);
        this.progressBar = (HiProgressBar) findViewById(R.id.progressBar);
        this.completeButton = (TextView) findViewById(R.id.button_complete);
        this.completeButton.setOnClickListener(new ClickDispatcher(this, 2));
        titleBar.getLeftImage1().setVisibility(View.INVISIBLE);
        // simulateProgress reads the view fields, so it must run after the lookups above.
        simulateProgress();
        super.showPopupWindow();
    }

    /**
     * Because of the post-increment, the first call sees tick 0 and sets 1/900, and the call that
     * sees 899 sets 900/900 = 1.0. The next call sees 900 and shows the complete state. That makes
     * 900 delays of 100 ms, about 90 s in total.
     */
    public final void simulateProgress() {
        if (!this.running) {
            return;
        }
        int currentTick = this.tickCount ++;
        if (currentTick >= 900) {
            this.hintOne.setVisibility(View.GONE);
            this.hintTwo.setVisibility(View.GONE);
            this.statusView.setText(R.string.firmware_update_complete);
            this.progressBar.setPercent(100);
            this.completeButton.setVisibility(View.VISIBLE);
            return;
        }
        this.progressBar.setPercent(this.tickCount / 900.0f);
        AppHandler.handler.postDelayed(this::simulateProgress, 100L);
    }

    /**
     * Returns true without calling super, so Back is reported as handled and the base class's back
     * handling does not run.
     */
    @Override
    public final boolean onBackPressed() {
        return true;
    }
}
