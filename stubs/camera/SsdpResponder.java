// Stand-in for the trail camera's SSDP responder: answers M-SEARCH for upnp:rootdevice with its desc.xml LOCATION.
package camera;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class SsdpResponder implements Runnable {
    private final DatagramSocket socket;
    private final CameraServer camera;

    private SsdpResponder(DatagramSocket socket, CameraServer camera) {
        this.socket = socket;
        this.camera = camera;
    }

    /** Listens on UDP port (1900 for the app's own search; 0 picks a free one) on all addresses, so broadcasts arrive. */
    public static SsdpResponder start(int port, CameraServer camera) {
        try {
            DatagramSocket socket = new DatagramSocket(null);
            socket.setReuseAddress(true);
            socket.bind(new InetSocketAddress(port));
            SsdpResponder responder = new SsdpResponder(socket, camera);
            Thread thread = new Thread(responder, "ssdp-" + port);
            thread.setDaemon(true);
            thread.start();
            return responder;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return socket.getLocalPort();
    }

    public void stop() {
        socket.close();
    }

    @Override
    public void run() {
        byte[] buf = new byte[4096];
        while (!socket.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buf, buf.length);
            try {
                socket.receive(packet);
                String request = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
                String upper = request.toUpperCase();
                // In this stub, only upnp:rootdevice and ssdp:all searches get a reply, and that
                // reply's ST is always upnp:rootdevice. UPnP devices also answer uuid and
                // device-type searches, and they answer ssdp:all once for each of these.
                if (!upper.startsWith("M-SEARCH") || !(upper.contains("\nST: UPNP:ROOTDEVICE") || upper.contains("\nST: SSDP:ALL"))) {
                    continue;
                }
                byte[] reply = ("HTTP/1.1 200 OK\r\nCACHE-CONTROL: max-age=1800\r\nEXT:\r\nST: upnp:rootdevice\r\n"
                        + "USN: " + camera.udn() + "::upnp:rootdevice\r\nSERVER: VALTERIX/1.0 UPnP/1.1\r\n"
                        + "LOCATION: " + camera.location() + "\r\n\r\n").getBytes(StandardCharsets.UTF_8);
                socket.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
            } catch (IOException e) {
                // closed by stop(), or one bad packet: keep serving until closed
            }
        }
    }
}
