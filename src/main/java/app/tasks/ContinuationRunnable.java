package app.tasks;

import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;

/**
 * Runs the continuation on the finished task and hands its outcome to the listener, which
 * completes its completionSource.
 */
public final class ContinuationRunnable<TResult, TContinuationResult> implements Runnable {
	public final TaskContinuationListener<TResult, TContinuationResult> listener;
	public final Task<TResult> task;

	public ContinuationRunnable(TaskContinuationListener<TResult, TContinuationResult> listener, Task<TResult> task) {
		this.listener = listener;
		this.task = task;
	}

	@Override
	public final void run() {
		try {
			listener.onSuccess(listener.continuation.then(task));
		} catch (RuntimeExecutionException e) {
			listener.onFailure(e.getCause() instanceof Exception ? (Exception) e.getCause() : e);
		} catch (Exception e) {
			listener.onFailure(e);
		}
	}
}
