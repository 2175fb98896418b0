/*
 * Sleeps one second on the thread that runs it and then counts the latch down once, so
 * BackgroundTask's wait lasts at least a second.
 */
package app.splash;

import app.util.AppHandler;

import java.util.concurrent.CountDownLatch;

public final class DelayCountDownTask implements Runnable {
    public final CountDownLatch latch;

    public DelayCountDownTask(CountDownLatch countDownLatch) {
        this.latch = countDownLatch;
    }

    @Override
    public final void run() {
        AppHandler.sleep(1000L);
        this.latch.countDown();
    }
}
