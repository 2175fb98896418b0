package app.sync;

/**
 * A count of pending events, guarded by lock: counting down to zero completes it, and once closed it takes no more counts.
 */
public final class CountDownLatchState {
    public final Object lock = new Object();
    public boolean closed;
    public long pendingCount;
    public Throwable failure;

    public void complete() {
        synchronized (lock) {
            closed = true;
        }
    }
}
