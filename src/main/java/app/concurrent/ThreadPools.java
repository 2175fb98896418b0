/*
 * Builds one shared executor when the class loads, scaled to the processor count.
 */
package app.concurrent;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPools {
	public static final ThreadPoolExecutor executor;

	static {
		int corePoolSize = Runtime.getRuntime().availableProcessors();
		// With a SynchronousQueue no task waits in line, so a submission while all threads are
		// busy is rejected.
		executor = new ThreadPoolExecutor(corePoolSize, 2 * corePoolSize + 1, 20L, TimeUnit.SECONDS, new SynchronousQueue<>());
	}
}
