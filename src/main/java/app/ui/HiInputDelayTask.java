/*
 * Advances a HiInput countdown by one step by calling startCountDown with the stored count minus
 * one, so a task made with 60 restarts it at 59.
 */
package app.ui;

import com.valterix.view.HiInput;

public final class HiInputDelayTask implements Runnable {
    public final HiInput input;
    public final int seconds;

    public HiInputDelayTask(HiInput hiInput, int i) {
        this.input = hiInput;
        this.seconds = i;
    }

    @Override
    public final void run() {
        int i = HiInput.DEFAULT_VALUE;
        this.input.startCountDown(this.seconds - 1);
    }
}
