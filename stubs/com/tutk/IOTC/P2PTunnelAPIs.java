// Stand-in for the TUTK P2P tunnel SDK's P2PTunnelAPIs (native library not available): a session per reachable device, port mapping relays a local port to it.
package com.tutk.IOTC;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class P2PTunnelAPIs {
    public interface IP2PTunnelCallback {
        void onTunnelStatusChanged(int nErrCode, int nSID);

        int onTunnelSessionInfoChanged(sP2PTunnelSessionInfo object);
    }

    public interface tunnelAgentAuthCB {
        void onTunnelAgentAuth(String[] username, String[] password, Object arg);
    }

    public static final int TUNNEL_ER_FAIL_CREATE_SOCKET = -30008;
    public static final int TUNNEL_ER_INVALID_SID = -30009;

    private static final Map<Integer, String> sessions = new ConcurrentHashMap<>();

    /**
     * The callback is ignored, so status and session-info changes are never reported, unlike the
     * TUTK SDK, which calls it as a tunnel's state changes.
     */
    public P2PTunnelAPIs(IP2PTunnelCallback callback) {
    }

    public int P2PTunnelAgentInitialize(int maxConnection) {
        return 0;
    }

    public int P2PTunnelAgent_Connect_Ex(String uid, tunnelAgentAuthCB auth, Object arg) {
        if (auth != null) {
            // The username and password the callback fills in are never read, so any listed device
            // accepts the session without the check the SDK makes on the device.
            auth.onTunnelAgentAuth(new String[1], new String[1], arg);
        }
        return connect(uid);
    }

    public int P2PTunnelAgent_Connect(String uid, byte[] authData, int authDataLength, int[] errFromDevice) {
        return connect(uid);
    }

    /** A new session id, picked so that the local port 8080 + id the app maps is free. */
    private static synchronized int connect(String uid) {
        if (uid == null || !IOTCAPIs.devices.containsKey(uid)) {
            return IOTCAPIs.IOTC_ER_DEVICE_OFFLINE;
        }
        for (int sid = 0; sid < 1000; sid++) {
            if (!sessions.containsKey(sid)) {
                try (ServerSocket probe = new ServerSocket(8080 + sid, 1, InetAddress.getLoopbackAddress())) {
                    sessions.put(sid, uid);
                    return sid;
                } catch (IOException busy) {
                    // port taken: try the next session id
                }
            }
        }
        return TUNNEL_ER_FAIL_CREATE_SOCKET;
    }

    public int P2PTunnel_SetBufSize(int sid, int size) {
        return sessions.containsKey(sid) ? 0 : TUNNEL_ER_INVALID_SID;
    }

    /** Listens on loopback localPort and relays each connection to the device's port remotePort (80: its web server). */
    public int P2PTunnelAgent_PortMapping(int sid, int localPort, int remotePort) {
        String uid = sessions.get(sid);
        String target = uid == null ? null : IOTCAPIs.devices.get(uid);
        if (target == null) {
            return TUNNEL_ER_INVALID_SID;
        }
        try {
            ServerSocket server = new ServerSocket();
            server.setReuseAddress(true);
            server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), localPort));
            Thread accept = new Thread(() -> {
                while (!server.isClosed()) {
                    try {
                        Socket local = server.accept();
                        int colon = target.lastIndexOf(':');
                        Socket device = new Socket(target.substring(0, colon), Integer.parseInt(target.substring(colon + 1)));
                        pipe(local, device);
                        pipe(device, local);
                    } catch (IOException e) {
                        // one failed connection: keep accepting
                    }
                }
            }, "tunnel-" + sid);
            accept.setDaemon(true);
            accept.start();
            return localPort;
        } catch (IOException e) {
            return TUNNEL_ER_FAIL_CREATE_SOCKET;
        }
    }

    /**
     * Only forgets the session id; a port mapping opened for it keeps listening and relaying,
     * whereas the TUTK SDK ends the tunnel.
     */
    public void P2PTunnelAgent_Disconnect(int sid) {
        sessions.remove(sid);
    }

    private static void pipe(Socket from, Socket to) {
        Thread t = new Thread(() -> {
            byte[] buf = new byte[16384];
            try (InputStream in = from.getInputStream()) {
                OutputStream out = to.getOutputStream();
                for (int n; (n = in.read(buf)) != -1; ) {
                    out.write(buf, 0, n);
                    out.flush();
                }
                to.shutdownOutput();
            } catch (IOException e) {
                // the other side closed
            }
        });
        t.setDaemon(true);
        t.start();
    }
}
