/*
 * Connects a finished task to a continuation and a completion source. onComplete posts a
 * ContinuationRunnable, built from this listener and the task, onto the given executor. The
 * success, failure and cancel callbacks write what they receive into the source. Cancellation uses
 * trySetException, which does not throw when the source is already complete. setResult and
 * setException do throw on an already completed source.
 */
package app.tasks;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

public final class TaskContinuationListener<TResult, TContinuationResult> implements OnSuccessListener<TContinuationResult>, OnFailureListener, OnCanceledListener, CompleteListener<TResult> {
	public final Executor executor;
	public final Continuation<TResult, TContinuationResult> continuation;
	public final TaskCompletionSource<TContinuationResult> completionSource;

	public TaskContinuationListener(@NonNull Executor executor, @NonNull Continuation<TResult, TContinuationResult> continuation, @NonNull TaskCompletionSource<TContinuationResult> completionSource) {
		this.executor = executor;
		this.continuation = continuation;
		this.completionSource = completionSource;
	}

	@Override
	public final void onComplete(@NonNull Task<TResult> task) {
		// Nothing runs on the calling thread; the executor decides where and when the runnable
		// runs.
		executor.execute(new ContinuationRunnable<>(this, task));
	}

	@Override
	public final void onCanceled() {
		completionSource.trySetException(new CancellationException());
	}

	@Override
	public final void onFailure(@NonNull Exception pException) {
		completionSource.setException(pException);
	}

	@Override
	public final void onSuccess(TContinuationResult pResult) {
		completionSource.setResult(pResult);
	}
}
