/*
 * Fetches one device's description XML over HTTP and records its parsed fields in the owning
 * DeviceDiscover. The run method makes up to four attempts. Each attempt opens a connection with
 * two-second connect and read timeouts and parses the body with the handler from DeviceDiscover. A
 * parse that completes ends the loop, and a thrown exception moves on to the next attempt. A
 * parsed result is stored under the description URL only when both UDN and presentationURL are
 * non-empty, and the listener is then told that a device was found.
 */
package com.valterix.model;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public final class DescriptionFetcher implements Runnable {

    public final DeviceDiscover device;
    public final String url;

    public DescriptionFetcher(DeviceDiscover device, String url) {
        this.device = device;
        this.url = url;
    }

    @Override
    public final void run() {

        String deviceLocation = this.url;
        DeviceDiscover deviceDiscover = this.device;
        Map fields = null;
        // Up to four attempts to fetch and parse the device description
        for (int i = 0; i < 4; i++) {
            HttpURLConnection connection = null;
            try {

                connection = (HttpURLConnection) new URL(deviceLocation).openConnection();
                connection.setConnectTimeout(2000);
                connection.setReadTimeout(2000);

                // A response other than 200 neither parses nor breaks, so the loop goes on to the
                // next attempt after the finally block disconnects.
                if (connection.getResponseCode() == 200) {
                    try {
                        SAXParserFactory factory = SAXParserFactory.newInstance();
                        try {
                            // These two features stop the parser from loading external entities
                            // referenced by the fetched XML. A parser that rejects them still
                            // parses, using its default settings.
                            factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                        } catch (Exception ignored) {
                            // parser does not support these features
                        }
                        SAXParser parser = factory.newSAXParser();
                        DeviceDiscover.DescriptionHandler handler = new DeviceDiscover.DescriptionHandler();


                        // This is the handler's own map rather than a copy, so after parse it
                        // holds whatever the handler put in it.
                        fields = handler.deviceFields;
                        try (InputStream in = connection.getInputStream()) {
                            parser.parse(in, handler);
                        }


                        if (!((String) ((HashMap) fields).get("UDN")).isEmpty() && !((String) ((HashMap) fields).get("presentationURL")).isEmpty()) {
                            String udn = (String) ((HashMap) fields).get("UDN");
                            // The prefix is five characters long, so for example "uuid:1234-ab"
                            // adds UUID "1234-ab". A UDN without the prefix gets no UUID entry.
                            if (udn.startsWith("uuid:")) {
                                String uuid = udn.substring(5).trim();
                                ((HashMap) fields).put("UUID", uuid);
                            }

                            // The entry is keyed by the description URL that was fetched, not by
                            // the device's UDN.
                            deviceDiscover.discoveredLocations.put(deviceLocation, fields);
                        }

                        // The listener is notified after any completed parse, including one whose
                        // fields were not stored above.
                        DeviceDiscover.DiscoveryListener listener = deviceDiscover.listener;
                        if (listener != null && fields != null) {
                            listener.onDeviceFound();
                        }

                    } catch (Exception e) {
                        continue;
                    }

                    // This is reached only after a 200 response whose handling threw nothing, so a
                    // stored or rejected result both end the retries.
                    break;
                }
            } catch (Exception e) {
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }
}
