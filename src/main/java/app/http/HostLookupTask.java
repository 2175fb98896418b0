/*
 * Resolves one host name to all of its addresses as a List, so TimeoutDns can run this blocking
 * lookup on another thread and bound the wait.
 */
package app.http;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * HostLookupTask（域名查询任务），供 TimeoutDns 在线程池中执行
 */

public final class HostLookupTask implements Callable<Object> {
    public final String host;

    public HostLookupTask(String host) {
        this.host = host;
    }

    @Override
    public final Object call() throws UnknownHostException {
        return Arrays.asList(InetAddress.getAllByName(host));
    }
}
