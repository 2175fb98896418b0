/*
 * Holds completion listeners and hands one task to each of them in turn. enqueue adds a listener
 * under the lock and creates the deque on first use. drain removes listeners one at a time under
 * the lock but calls each one outside it.
 */
package app.tasks;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

import java.util.ArrayDeque;

import javax.annotation.concurrent.GuardedBy;

public final class ListenerQueue<TResult> {
	public final Object lock = new Object();
	@GuardedBy("mLock")
	public ArrayDeque listeners;
	@GuardedBy("mLock")
	public boolean dispatching;

	public final void enqueue(@NonNull CompleteListener<TResult> pListener) {
		synchronized (lock) {
			if (listeners == null) {
				listeners = new ArrayDeque();
			}

			listeners.add(pListener);
		}
	}

	// Hands the task to every queued listener; only one caller dispatches at a time.
	public final void drain(@NonNull Task<TResult> pTask) {
		synchronized (lock) {
			// Nothing was ever enqueued, or another thread is already draining and will pick up
			// anything added meanwhile.
			if (listeners == null || dispatching) {
				return;
			}
			dispatching = true;
		}

		CompleteListener<TResult> listener;
		while (true) {
			synchronized (lock) {
				listener = (CompleteListener<TResult>) listeners.poll();
				// The flag is cleared inside the same lock that sees the deque empty, so a
				// listener enqueued afterwards waits for the next drain.
				if (listener == null) {
					dispatching = false;
					return;
				}
			}
			// Called without the lock, so a listener may enqueue further listeners, and this loop
			// will then deliver to them as well.
			listener.onComplete(pTask);
		}
	}
}
