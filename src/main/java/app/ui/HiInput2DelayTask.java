/*
 * Advances a HiInput2 countdown by one step by calling startCountDown with the stored count minus
 * one, so a task made with 60 restarts it at 59.
 */
package app.ui;

import com.valterix.view.HiInput2;

public final class HiInput2DelayTask implements Runnable {
    public final HiInput2 input;
    public final int seconds;

    public HiInput2DelayTask(HiInput2 hiInput2, int i) {
        this.input = hiInput2;
        this.seconds = i;
    }

    @Override
    public final void run() {
        int i = HiInput2.DEFAULT_VALUE;
        this.input.startCountDown(this.seconds - 1);
    }
}
