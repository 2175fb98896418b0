/*
 * Finds devices on the local network with SSDP. run sends an M-SEARCH datagram to UDP port 1900 on
 * the global broadcast address and on each active interface's broadcast address, then reads
 * replies until the socket times out, repeating for a configured number of rounds. Each reply goes
 * to parseResponse, which keeps replies from VALTERIX servers and, for a location not seen before,
 * records it in discoveredLocations and queues a DescriptionFetcher on HiScheduler.IO.
 * DescriptionHandler is a SAX handler that collects the text of a fixed set of description
 * elements. After the last round, or after an IOException, run calls listener.onSearchFinished.
 */
package com.valterix.model;

import android.text.TextUtils;

import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.OptKey;
import com.valterix.common.util.HiScheduler;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketTimeoutException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class DeviceDiscover implements Runnable {
    /**
     * Keyed by LOCATION URL; a key's presence marks the location as already handled, so a device
     * that answers in every round is fetched once. The value is an empty HashMap put in when the
     * location is first seen.
     */
    public final ConcurrentHashMap discoveredLocations = new ConcurrentHashMap();
    public final DiscoveryListener listener;

    /**
     * Callbacks for a discovery run; run calls onSearchFinished once, on the thread that runs it.
     */
    public interface DiscoveryListener {
        void onSearchFinished();

        void onDeviceFound();

    }

    /**
     * Collects the text of the elements named in deviceFields, matching the raw qName exactly and
     * case-sensitively, so a prefixed name such as "dev:UDN" is not captured.
     */
    public static final class DescriptionHandler extends DefaultHandler {
        public String currentElement = null;
        /**
         * Keys are preset to "" so a field missing from the document reads as an empty string, and
         * the key set itself decides which elements are captured.
         */
        public final Map<String, String> deviceFields = new HashMap<String, String>() {
            {
                put("friendlyName", "");
                put("modelName", "");
                put("modelNumber", "");
                put("serialNumber", "");
                put("UDN", "");
                put("URLBase", "");
                put("controlURL", "");
                put("firmware", "");
                put("presentationURL", "");
            }
        };
        /**
         * Non-null only while inside a captured element; each captured start tag replaces it with
         * a fresh buffer.
         */
        public StringBuilder textBuffer = null;

        @Override
        public final void characters(char[] ch, int start, int length) throws SAXException {
            // The text of one element can arrive over several calls, so pieces are appended rather
            // than replaced.
            if (this.currentElement != null) {
                this.textBuffer.append(ch, start, length);
            }
        }

        @Override
        public final void endElement(String uri, String localName, String qName) throws SAXException {
            if (this.currentElement != null) {
                // A later element with the same name overwrites the earlier value, so with two
                // controlURL elements the last one is kept.
                this.deviceFields.put(this.currentElement, this.textBuffer.toString());
                this.currentElement = null;
            }
        }

        @Override
        public final void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
            System.out.println("Start Element :" + qName);
            // Any start tag not in the map clears the current element, so a captured element that
            // contains a child element is never stored and keeps its previous value.
            if (this.deviceFields.containsKey(qName)) {
                this.currentElement = qName;
                this.textBuffer = new StringBuilder();
                return;
            }
            this.currentElement = null;
            this.textBuffer = null;
        }

    }

    public DeviceDiscover(DiscoveryListener discoveryListener) {
        this.listener = discoveryListener;
    }

    /**
     * Header names are matched case-insensitively on CRLF-split lines. Only replies whose SERVER
     * value starts with VALTERIX and that carry a non-empty LOCATION are kept.
     */
    public final void parseResponse(String response) {
        boolean isValteRixDevice = false;
        String location = "";
        // Splits on CRLF only; a reply using bare LF stays one line starting with its status line,
        // so no header is found and the reply is dropped.
        String[] responseLines = response.split("\r\n");
        for (int i = 0; i < responseLines.length; i++) {
            if (responseLines[i].toUpperCase().startsWith("SERVER:")) {
                // The last SERVER line wins; "Server: valterix/1.0 UPnP/1.1" passes because the
                // value is upper-cased before the prefix check.
                isValteRixDevice = responseLines[i].substring("SERVER:".length()).trim().toUpperCase().startsWith("VALTERIX");
            } else if (responseLines[i].toUpperCase().startsWith("LOCATION:")) {
                location = responseLines[i].substring("LOCATION:".length()).trim();
            }
        }
        if (!isValteRixDevice || location.isEmpty()) {
            return;
        }
        // The first sighting puts a placeholder and queues the description fetch on the IO
        // executor; repeated replies for the same location do nothing.
        if (!this.discoveredLocations.containsKey(location)) {
            this.discoveredLocations.put(location, new HashMap());
            HiScheduler.IO.execute(new DescriptionFetcher(this, location));
        }
    }

    @Override
    public final void run() {
        try {
            // Read as milliseconds for setSoTimeout; default 2000, unparsable text keeps the
            // default, and values below 200 are raised, so "50" becomes 200.
            String timeValue = AppKvStore.getOpt(OptKey.DEVICE_DISCOVER_TIME);
            int timeout = 2000;
            if (!TextUtils.isEmpty(timeValue)) {
                try {
                    timeout = Integer.parseInt(timeValue);
                } catch (Exception e) {
                }
            }
            if (timeout < 200) {
                timeout = 200;
            }
            // Number of search rounds; default 3, unparsable text keeps 3, and 0 or a negative
            // value becomes 1 so at least one round runs.
            String retryValue = AppKvStore.getOpt(OptKey.DEVICE_DISCOVER_RETRY);
            int retry = 3;
            if (!TextUtils.isEmpty(retryValue)) {
                try {
                    retry = Integer.parseInt(retryValue);
                } catch (Exception e) {
                }
            }
            if (retry <= 0) {
                retry = 1;
            }
            // One socket both sends and receives, so replies sent back to its ephemeral port reach
            // the receive loop.
            DatagramSocket socketNative = new DatagramSocket();
            try {
            // Broadcast must be enabled to send to broadcast addresses; the timeout bounds each
            // wait in the receive loop.
            socketNative.setBroadcast(true);
            socketNative.setSoTimeout(timeout);
            byte[] sendData = ("M-SEARCH * HTTP/1.1\r\nMAN: \"ssdp:discover\"\r\nST: upnp:rootdevice\r\nMX: 2\r\n\r\n").getBytes();
            while (true) {
                if (retry <= 0) {
                    break;
                }
                // SSDP search to the global broadcast address, then to each interface's broadcast address
                try {
                    // Send failures are ignored so one unreachable address does not end the round.
                    socketNative.send(new DatagramPacket(sendData, sendData.length, InetAddress.getByName("255.255.255.255"), 1900));
                } catch (Exception e) {
                }
                Enumeration interfaces = NetworkInterface.getNetworkInterfaces();
                while (interfaces != null && interfaces.hasMoreElements()) {
                    NetworkInterface iface = (NetworkInterface) interfaces.nextElement();
                    // Loopback and down interfaces are skipped; addresses without a broadcast
                    // address, such as IPv6 ones, give null and are skipped too.
                    if (!iface.isLoopback() && iface.isUp()) {
                        Iterator it = iface.getInterfaceAddresses().iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            InetAddress broadcast = ((InterfaceAddress) it.next()).getBroadcast();
                            if (broadcast != null) {
                                try {
                                    socketNative.send(new DatagramPacket(sendData, sendData.length, broadcast, 1900));
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                }
                // collect responses until the socket times out, which ends this round
                while (true) {
                    // A fresh buffer per reply, so no text from an earlier, longer reply remains
                    // in it.
                    byte[] receiveData = new byte[15000];
                    DatagramPacket receivePacket = new DatagramPacket(receiveData, receiveData.length);
                    try {
                        // Each wait lasts up to timeout ms and restarts after every reply, so a
                        // round ends only after timeout ms with no reply; a steady stream of
                        // replies lengthens it.
                        socketNative.receive(receivePacket);
                    } catch (SocketTimeoutException e) {
                        // Only a timeout counts a round down; with retry 3 there are three
                        // send-and-listen rounds.
                        retry--;
                        break;
                    }
                    // The whole buffer is decoded with the platform charset, and trim strips the
                    // trailing zero bytes along with surrounding whitespace.
                    parseResponse(new String(receivePacket.getData()).trim());
                }
            }
            } finally {
                // Closed in finally so the socket is released even when sending or listing
                // interfaces throws.
                socketNative.close();
            }
        } catch (IOException e) {
            // An IOException, for example when the socket cannot be created, ends the search early
            // but still falls through to onSearchFinished.
            e.printStackTrace();
        }
        this.listener.onSearchFinished();
    }

}
