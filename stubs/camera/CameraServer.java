// Stand-in for the trail camera device's HTTP side (desc.xml, resourcesInfo.json, web page, media list and files, delete, time-slice, firmware upload), on loopback.
package camera;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;

public final class CameraServer {
    private static final int FRAMES = 10;
    private final HttpServer server;
    private final String sn;
    private final String family;
    private final String token = UUID.randomUUID().toString().replace("-", "");
    private final String udn = "uuid:" + UUID.randomUUID();
    private final List<JsonObject> media = new ArrayList<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();
    private String firmware = "1.0.0";
    private String deletingFolder;
    private int deletePolls;
    private JsonObject slice;
    private int sliceCount;
    private final List<String> seen = new java.util.concurrent.CopyOnWriteArrayList<>();

    private CameraServer(int port, String sn, String family) throws IOException {
        this.sn = sn;
        this.family = family;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        if ("gallery".equals(family)) {
            addV536("jpg", "DCIM/IMG_0001", "2024-05-01T06:30:00", 0, "DCIM/thumbnail/IMG_0001.jpg");
            addV536("mp4", "DCIM/VID_0002", "2024-05-01T07:00:00", 10, "DCIM/thumbnail/VID_0002.jpg");
            addV536("seq", "DCIM/TLS_0003", "2024-05-01T08:00:00", 0, "DCIM/TLS_0003/thumbnail/TLS_0003_0001.jpg");
        } else {
            addMedia("IMG_0001", "picture", "/media/DCIM/IMG_0001.jpg", "2024-05-01T06:30:00", 0);
            addMedia("VID_0002", "video", "/media/DCIM/VID_0002.mp4", "2024-05-01T07:00:00", 10);
            addFolder("TLS0003", FRAMES);
        }
    }

    public static CameraServer start(int port, String sn, String family) {
        try {
            CameraServer camera = new CameraServer(port, sn, family);
            camera.server.start();
            return camera;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        CameraServer camera = start(port, args.length > 1 ? args[1] : "F1A0000001", args.length > 2 ? args[2] : "media2");
        SsdpResponder.start(args.length > 3 ? Integer.parseInt(args[3]) : 1900, camera);
        System.out.println("camera at " + camera.address());
    }

    public String address() {
        return "127.0.0.1:" + port();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Stores one more time-lapse folder of frames taken a minute apart from 08:00 (as a test loads the camera's card). */
    public synchronized void addFolder(String id, int frames) {
        JsonObject folder = addMedia(id, "folder", "/media/" + id + "/" + id + "_0001.jpg", "2024-05-01T08:00:00", 0);
        folder.addProperty("timelapse_end_index", frames);
        folder.addProperty("startAt", "2024-05-01 08:00:00");
        folder.addProperty("endAt", LocalDateTime.of(2024, 5, 1, 8, 0).plusMinutes(frames - 1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
    }

    /** Every request the camera got, as "METHOD path Authorization" (the header may be null). */
    public List<String> seen() {
        return seen;
    }

    private JsonObject addMedia(String id, String type, String url, String date, int duration) {
        String dir = url.substring(0, url.lastIndexOf('/'));
        String cover = dir + "/thumbnail" + url.substring(url.lastIndexOf('/')).replace(".mp4", ".jpg");
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("index", 0);
        item.addProperty("timelapse_end_index", 0);
        item.addProperty("name", id);
        item.addProperty("type", type);
        item.addProperty("url", url);
        item.addProperty("cover", cover);
        item.addProperty("date", date);
        item.addProperty("size", file(url).length);
        item.addProperty("duration", duration);
        item.addProperty("imgArchive", "");
        item.addProperty("startAt", "");
        item.addProperty("endAt", "");
        media.add(item);
        return item;
    }

    private void addV536(String type, String name, String date, int duration, String thumbnail) {
        JsonObject item = new JsonObject();
        item.addProperty("type", type);
        item.addProperty("name", name);
        item.addProperty("date", date);
        item.addProperty("size", "seq".equals(type) ? FRAMES : file("/media/" + name + "." + type).length);
        item.addProperty("duration", duration);
        item.addProperty("thumbnail", thumbnail);
        media.add(item);
    }

    /** The paths of the files an item stands for: source, thumbnail, and for a folder its frames. */
    private static List<String> paths(JsonObject item) {
        List<String> out = new ArrayList<>();
        String type = item.get("type").getAsString();
        if (item.has("id")) {
            String url = item.get("url").getAsString();
            out.add(item.get("cover").getAsString());
            if (!"folder".equals(type)) {
                out.add(url);
                return out;
            }
            String dir = url.substring(0, url.lastIndexOf('/') + 1);
            String prefix = url.substring(dir.length(), url.lastIndexOf('_') + 1);
            framePaths(out, dir, prefix, item.get("timelapse_end_index").getAsInt());
        } else {
            String name = item.get("name").getAsString();
            String thumb = item.get("thumbnail").getAsString();
            out.add("/media/" + thumb);
            if (!"seq".equals(type)) {
                out.add("/media/" + name + "." + type);
                return out;
            }
            String prefix = thumb.substring(thumb.lastIndexOf('/') + 1, thumb.lastIndexOf('_') + 1);
            framePaths(out, "/media/" + thumb.substring(0, thumb.lastIndexOf("thumbnail/")), prefix, item.get("size").getAsInt());
        }
        return out;
    }

    private static void framePaths(List<String> out, String dir, String prefix, int count) {
        out.add(dir + "thumbnail/slider.jpg");
        for (int i = 1; i <= count; i++) {
            String name = prefix + String.format("%04d", i) + ".jpg";
            out.add(dir + name);
            out.add(dir + "thumbnail/" + name);
        }
    }

    private byte[] file(String path) {
        return files.computeIfAbsent(path, p -> {
            if (p.endsWith(".mp4")) {
                byte[] b = new byte[2048];
                byte[] head = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
                        'i', 's', 'o', 'm', 'm', 'p', '4', '1', 0, 0, 0x07, (byte) 0xe8, 'f', 'r', 'e', 'e'};
                System.arraycopy(head, 0, b, 0, head.length);
                return b;
            }
            BufferedImage image = new BufferedImage(p.contains("thumbnail") ? 80 : 320, p.contains("thumbnail") ? 60 : 240, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = image.createGraphics();
            g.setColor(new Color(p.hashCode() | 0x404040));
            g.fillRect(0, 0, image.getWidth(), image.getHeight());
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "jpg", out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return out.toByteArray();
        });
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            seen.add(method + " " + path + " " + ex.getRequestHeaders().getFirst("Authorization"));
            String query = ex.getRequestURI().getRawQuery() == null ? "" : "&" + ex.getRequestURI().getRawQuery().replace('?', '&') + "&";
            byte[] raw = ex.getRequestBody().readAllBytes();
            String body = new String(raw, StandardCharsets.UTF_8);
            boolean media2 = !"gallery".equals(family);
            if (path.equals("/desc.xml")) {
                send(ex, 200, "text/xml", descXml());
            } else if (path.equals("/resourcesInfo.json")) {
                send(ex, 200, "application/json", "{\"apiVersion\":\"1.0\",\"assetVersion\":\"cam-web-1.0\","
                        + "\"assetDownloadPath\":\"/asset/cam-web-1.0.zip\",\"deviceDesc\":\"Trail camera " + sn + "\"}");
            } else if (path.equals("/") && method.equals("GET")) {
                send(ex, 200, "text/html", page());
            } else if (path.equals("/gallery/delete") && !media2 && method.equals("POST")) {
                send(ex, deleteBatch(body) ? 200 : 404, "application/json", "{}");
            } else if (!authorized(ex)) {
                send(ex, 401, "text/plain", "unauthorized");
            } else if ((path.equals("/media2/") && media2 || path.equals("/gallery/") && !media2) && method.equals("GET")) {
                synchronized (this) {
                    send(ex, 200, "application/json", gson.toJson(media));
                }
            } else if (path.equals("/webctl") && media2) {
                String reply = method.equals("PUT") ? webctl(body) : deleteStatus(query);
                send(ex, reply == null ? 404 : 200, "text/plain", reply == null ? "not found" : reply);
            } else if (path.equals("/timeslice") && media2) {
                String reply = method.equals("POST") ? startSlice(body) : pollSlice();
                send(ex, reply == null ? 400 : 200, "application/json", reply == null ? "{}" : reply);
            } else if (path.equals("/upgrade") && !method.equals("GET")) {
                String len = param(query, "len"), name = param(query, "filename");
                boolean ok = name != null && name.endsWith(".pkg") && raw.length > 0 && String.valueOf(raw.length).equals(len);
                if (ok) {
                    firmware = name.substring(0, name.length() - 4);
                }
                send(ex, ok ? 200 : 400, "application/json", "{\"code\":" + (ok ? 0 : 1) + "}");
            } else if (method.equals("GET") && hasFile(path)) {
                byte[] data = file(path);
                ex.getResponseHeaders().set("Content-Type", path.endsWith(".mp4") ? "video/mp4" : "image/jpeg");
                ex.sendResponseHeaders(200, data.length);
                ex.getResponseBody().write(data);
            } else {
                send(ex, 404, "text/plain", "not found");
            }
        } catch (RuntimeException e) {
            send(ex, 400, "text/plain", "bad request");
        } finally {
            ex.close();
        }
    }

    private boolean authorized(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        return ("Bearer " + token).equals(auth);
    }

    private static String param(String query, String name) {
        int i = query.indexOf("&" + name + "=");
        return i < 0 ? null : query.substring(i + name.length() + 2, query.indexOf('&', i + 1));
    }

    private static void send(HttpExchange ex, int code, String type, String text) throws IOException {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(code, data.length);
        ex.getResponseBody().write(data);
    }

    private synchronized boolean hasFile(String path) {
        for (JsonObject item : media) {
            if (paths(item).contains(path)) {
                return true;
            }
        }
        return false;
    }

    private synchronized JsonObject find(String id) {
        for (JsonObject item : media) {
            if (item.has("id") && item.get("id").getAsString().equals(id)) {
                return item;
            }
        }
        return null;
    }

    private synchronized String webctl(String body) {
        JsonObject cmd = JsonParser.parseString(body).getAsJsonObject();
        if (cmd.has("deleteMedia")) {
            JsonObject item = find(cmd.get("deleteMedia").getAsString());
            return item != null && !"folder".equals(item.get("type").getAsString()) && media.remove(item) ? "ok" : null;
        }
        if (cmd.has("deleteFolder") && find(cmd.get("deleteFolder").getAsString()) != null) {
            deletingFolder = cmd.get("deleteFolder").getAsString();
            deletePolls = 2;
            return "deleting";
        }
        return null;
    }

    /** The folder goes away over a few status polls, as the device removes its frames. */
    private synchronized String deleteStatus(String query) {
        if (!query.contains("&query=deleteFolder&")) {
            return "";
        }
        if (deletingFolder != null && --deletePolls > 0) {
            return "deleting";
        }
        if (deletingFolder != null) {
            media.remove(find(deletingFolder));
            deletingFolder = null;
        }
        return "done";
    }

    private synchronized boolean deleteBatch(String body) {
        int removed = 0;
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
            if (e.getValue().isJsonArray()) {
                for (JsonElement name : e.getValue().getAsJsonArray()) {
                    removed += media.removeIf(item -> name.getAsString().equals(item.get("name").getAsString() + "." + item.get("type").getAsString())) ? 1 : 0;
                }
            }
        }
        return removed > 0;
    }

    /** One job at a time: while a job for another folder runs, a new one is answered "busy" and not started. */
    private synchronized String startSlice(String body) {
        JsonObject req = JsonParser.parseString(body).getAsJsonObject();
        if (slice != null && !"done".equals(slice.get("status").getAsString()) && !slice.get("folderID").equals(req.get("folderID"))) {
            return "{\"code\":1,\"msg\":\"busy\"}";
        }
        JsonObject folder = req.has("folderID") ? find(req.get("folderID").getAsString()) : null;
        if (folder == null || !"folder".equals(folder.get("type").getAsString()) || !req.has("selected")
                || req.get("selected").getAsString().isEmpty()) {
            return null;
        }
        slice = new JsonObject();
        slice.addProperty("folderID", req.get("folderID").getAsString());
        slice.addProperty("status", "processing");
        slice.addProperty("progress", 0f);
        slice.addProperty("url", "");
        slice.addProperty("style", req.get("style").getAsInt());
        slice.addProperty("selected", req.get("selected").getAsString());
        return "{\"code\":0}";
    }

    private synchronized String pollSlice() {
        if (slice == null) {
            return "{\"folderID\":\"\",\"status\":\"idle\",\"progress\":0,\"url\":\"\"}";
        }
        if (!"done".equals(slice.get("status").getAsString())) {
            float progress = slice.get("progress").getAsFloat() + 25f;
            slice.addProperty("progress", progress);
            if (progress >= 100f) {
                String id = String.format("SLC_%04d", ++sliceCount);
                JsonObject item = addMedia(id, "picture", "/media/DCIM/" + id + ".jpg", "2024-05-02T09:00:00", 0);
                slice.addProperty("status", "done");
                slice.addProperty("url", item.get("url").getAsString());
            }
        }
        return gson.toJson(slice);
    }

    String location() {
        return "http://" + address() + "/desc.xml";
    }

    String udn() {
        return udn;
    }

    private String descXml() {
        String model = "gallery".equals(family) ? "ATL4500" : "ATL3000";
        return "<?xml version=\"1.0\"?>\n<root xmlns=\"urn:schemas-upnp-org:device-1-0\">\n<URLBase>http://" + address() + "</URLBase>\n<device>\n"
                + "<friendlyName>Trail Camera " + sn + "</friendlyName>\n<modelName>" + model + "</modelName>\n<modelNumber>" + model + "</modelNumber>\n"
                + "<serialNumber>" + sn + "</serialNumber>\n<UDN>" + udn + "</UDN>\n<controlURL>/webctl</controlURL>\n"
                + "<firmware>" + firmware + "</firmware>\n<presentationURL>/</presentationURL>\n</device>\n</root>\n";
    }

    private String page() {
        return "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>" + sn + "</title></head><body>\n"
                + "<h3>" + sn + "</h3><p id=\"status\"></p>\n"
                + "<button id=\"album\" onclick=\"valterixControl.startPage('CameraAlbum')\">Album</button>\n"
                + "<button id=\"timezone\" onclick=\"valterixControl.settingsSync(JSON.stringify({cam_timezone: 'UTC+8'}))\">Sync time zone</button>\n"
                + "<button id=\"upgrade\" onclick=\"valterixControl.upFirmware('http://" + address() + "/upgrade', token)\">Upgrade</button>\n"
                + "<button id=\"back\" onclick=\"valterixControl.startPage('DeviceListPage')\">Back</button>\n"
                + "<script>\nvar token = '" + token + "';\nvalterixControl.putValue('access_token', token);\n"
                + "document.getElementById('status').textContent = 'Latest firmware: ' + valterixControl.getValue('LatestFirmware', '');\n"
                + "function uploadProgress(n) { document.getElementById('status').textContent = n + '%'; }\n"
                + "function uploadDone(r) { document.getElementById('status').textContent = r == 0 ? 'done' : 'failed';"
                + " if (r == 0) valterixControl.updateStartTime('updateEnd'); }\n</script>\n</body></html>\n";
    }
}
