package app.state;

import java.io.IOException;
import java.util.ArrayList;

import app.util.AppHandler;
import com.valterix.common.util.HiScheduler;

/**
 * One step of a linked chain of steps. next() moves the step on and returns the step to run next:
 * itself while it waits, the following step once it is done, null when the chain is done; it
 * throws IOException when the step fails. The worker runs the chain from its first step in the
 * background, once per chain.
 */
public abstract class BaseState {
    public Object item;
    public BaseState next;
    public BaseState prev;
    /** The step the worker runs now. */
    public BaseState owner;
    public final Worker worker = new Worker();
    private volatile boolean running;
    private volatile boolean begun;
    private volatile boolean cancelled;
    private volatile IOException failure;
    private volatile boolean done;
    private String shown;

    public BaseState(GroupItem item) {
        this.item = item;
    }

    public abstract BaseState next() throws IOException;

    /** Stops the chain this step belongs to. */
    public void cancel() {
        head().cancelled = true;
    }

    public final BaseState head() {
        BaseState first = this;
        while (first.prev != null) {
            first = first.prev;
        }
        return first;
    }

    public final ArrayList getNodes() {
        ArrayList nodes = new ArrayList();
        for (BaseState node = head(); node != null; node = node.next) {
            nodes.add(node);
        }
        return nodes;
    }

    /** The GroupItems of the chain, in order. */
    public final ArrayList getResult() {
        ArrayList items = new ArrayList();
        for (Object node : getNodes()) {
            items.add(((BaseState) node).item);
        }
        return items;
    }

    public final ArrayList collectItems() {
        return getResult();
    }

    /**
     * True when a step's state changed since the last call. Starts the chain if nobody did yet;
     * throws IOException once the chain failed and InterruptedException once it is done.
     */
    public final boolean hasResult() throws IOException, InterruptedException {
        BaseState first = head();
        if (!first.begun) {
            first.worker.begin(0);
        }
        StringBuilder states = new StringBuilder();
        for (Object item : getResult()) {
            states.append(((GroupItem) item).state).append(',');
        }
        boolean changed = !states.toString().equals(first.shown);
        first.shown = states.toString();
        if (first.failure != null) {
            throw first.failure;
        }
        if (first.done) {
            throw new InterruptedException("done");
        }
        return changed;
    }

    public final boolean hasChanged() throws IOException, InterruptedException {
        return hasResult();
    }

    public final class Worker {
        /**
         * Runs the chain from its first step, every step idle again, after delay ms; calls made
         * on any step while the chain runs do nothing.
         */
        public void begin(final long delay) {
            final BaseState first = head();
            synchronized (first) {
                if (first.running) {
                    return;
                }
                first.running = true;
                first.begun = true;
            }
            first.failure = null;
            first.done = false;
            first.cancelled = false;
            for (Object item : getResult()) {
                ((GroupItem) item).setState(0);
            }
            first.owner = first;
            HiScheduler.IO.execute(() -> {
                AppHandler.sleep(delay);
                BaseState current = null;
                try {
                    while (first.owner != null && !first.cancelled) {
                        current = first.owner;
                        first.owner = current.next();
                        if (first.owner == current) {
                            AppHandler.sleep(100L);
                        }
                    }
                    first.done = !first.cancelled;
                } catch (IOException e) {
                    // The step that threw shows as failed.
                    GroupItem item = (GroupItem) current.item;
                    if (item.state != 3) {
                        item.setState(3);
                    }
                    first.failure = e;
                }
                first.running = false;
            });
        }
    }
}
