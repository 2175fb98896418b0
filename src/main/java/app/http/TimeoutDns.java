/*
 * Implements OkHttp's DNS hook by running a HostLookupTask on the HiScheduler.IO executor and
 * waiting at most timeoutSeconds for its result. Any failure, whether a timeout, an interruption
 * or a resolver error, is rethrown as UnknownHostException with the original exception as its
 * cause, which is the type OkHttp expects from Dns.lookup.
 */
package app.http;

import com.valterix.common.util.HiScheduler;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import okhttp3.Dns;

/**
 * 带超时的域名查询，超时或失败时抛出 UnknownHostException
 */

public final class TimeoutDns implements Dns {
    public final long timeoutSeconds;

    public TimeoutDns(long timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
    }

    @Override
    public final List<InetAddress> lookup(String hostname) throws UnknownHostException {
        if (hostname == null) throw new UnknownHostException("hostname is null");
        try {
            FutureTask<Object> task
                    = new FutureTask<>(new HostLookupTask(hostname));
            HiScheduler.IO.execute(task);
            // Unchecked cast; HostLookupTask returns a List of InetAddress.
            return (List<InetAddress>) task.get(timeoutSeconds, TimeUnit.SECONDS);
        } catch (Exception e) {
            //保留原始异常作为原因
            UnknownHostException unknownHostException =
                    new UnknownHostException("Unable to resolve host " + hostname);
            unknownHostException.initCause(e);
            throw unknownHostException;
        }
    }
}
