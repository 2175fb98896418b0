/*
 * Mutable retry count and request timeout, with the timeout starting at 2500 ms.
 */
package app.network;

public final class RetryPolicy {
    public int currentRetryCount;
    public int timeoutMs = 2500;
}
