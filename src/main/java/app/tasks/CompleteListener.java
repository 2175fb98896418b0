package app.tasks;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

/**
 * Receives a {@link Task} once it has completed.
 */
public interface CompleteListener<TResult> {
	/**
	 * Called when the {@link Task} is complete.
	 */
	void onComplete(@NonNull Task<TResult> task);
}
