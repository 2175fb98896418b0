// Stand-in for the vendor's cloud server (Api and Res services, raw /api/firmware, web pages under userBaseUrl): in-memory, for tests and the start command.
package cloud;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

public final class CloudServer {
    private static final Gson GSON = new Gson();
    private static final Object FORBIDDEN = new Object();

    private final HttpServer server;
    private final String baseUrl;
    private final CloudState state;
    private final JsonObject res; // Res payloads by endpoint name, from res.json
    private final Map<String, Long> fileSizes = new HashMap<>(); // /files/<name> -> stated size
    private final byte[] webUiZip;

    private CloudServer(HttpServer server) {
        this.server = server;
        this.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        this.res = JsonParser.parseString(data("res.json")).getAsJsonObject();
        this.webUiZip = zip("index.html", data("webui.html"));
        noteFiles(res);
        this.state = new CloudState(JsonParser.parseString(data("messages.json")).getAsJsonArray());
        for (JsonElement e : JsonParser.parseString(data("devices.json")).getAsJsonArray()) {
            JsonObject d = e.getAsJsonObject();
            registerDevice(d.get("sn").getAsString(), d.get("uid").getAsString(), d.get("qrcode").getAsString());
            if (d.get("online").getAsBoolean()) state.onlineDevices.add(d.get("sn").getAsString());
        }
        server.createContext("/", this::handle);
    }

    public static CloudServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            CloudServer cloud = new CloudServer(http);
            http.start();
            return cloud;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        CloudServer cloud = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(cloud.baseUrl());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
    }

    // Registers a camera's P2P uid and QR label text, as the factory does; cameras bound afterwards list them.
    public void registerDevice(String sn, String uid, String qrcode) {
        synchronized (state) {
            state.deviceUids.put(sn, uid);
            state.deviceQrcodes.put(sn, qrcode);
        }
    }

    // The last verification code "emailed" to this address (register, reset or cancelAccount), or null.
    public String lastEmailCode(String email) {
        return state.lastEmailCode(email);
    }

    // A data file shipped beside this class, with {base} replaced by this server's base URL.
    private String data(String name) {
        try (InputStream in = CloudServer.class.getResourceAsStream("/cloud/" + name)) {
            if (in == null) throw new IllegalStateException("missing data file /cloud/" + name);
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", baseUrl);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // Records the size stated beside every "<base>/files/<name>" url; a zip's size is the real web UI zip.
    private void noteFiles(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) noteFiles(item);
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            JsonElement url = o.get("url");
            String prefix = baseUrl + "/files/";
            if (url != null && url.isJsonPrimitive() && url.getAsString().startsWith(prefix)) {
                String name = url.getAsString().substring(prefix.length());
                if (name.endsWith(".zip")) {
                    o.addProperty("size", String.valueOf(webUiZip.length));
                } else if (o.has("size")) {
                    String size = o.get("size").getAsString(); // bytes, or with its unit ("8.00KB")
                    long scale = size.endsWith("KB") ? 1024 : size.endsWith("MB") ? 1024 * 1024 : 1;
                    fileSizes.put(name, Math.round(Double.parseDouble(size.replaceAll("[KMB]", "")) * scale));
                }
            }
            for (Entry<String, JsonElement> entry : o.entrySet()) noteFiles(entry.getValue());
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, String> params = params(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                params.putAll(params(new String(body, StandardCharsets.UTF_8)));
            }
            if (path.startsWith("/files/")) {
                file(ex, path.substring("/files/".length()));
                return;
            }
            if (path.startsWith("/pages/") && path.endsWith(".html") && path.indexOf('/', 7) < 0
                    && CloudServer.class.getResource("/cloud/" + path.substring(7)) != null) {
                send(ex, 200, "text/html; charset=utf-8", data(path.substring(7)).getBytes(StandardCharsets.UTF_8));
                return;
            }
            int api = path.indexOf("/api/");
            String name = api < 0 ? "" : path.substring(api + 5);
            if (name.equals("cameraUploadList")) {
                send(ex, 200, "text/html; charset=utf-8", state.uploadPage(params.get("sn")).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (res.has(name)) {
                json(ex, 200, resPayload(name));
                return;
            }
            JsonObject json = new JsonObject();
            if (type != null && type.startsWith("application/json") && body.length > 0) {
                json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            }
            Object result = api(name, token(ex), params, json);
            if (result == null) {
                send(ex, 404, "text/plain", ("no such endpoint: " + path).getBytes(StandardCharsets.UTF_8));
            } else if (result == FORBIDDEN) {
                json(ex, 403, CloudState.err("403", "invalid or missing token"));
            } else {
                json(ex, 200, result);
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject resPayload(String name) {
        JsonObject out = new JsonObject();
        out.addProperty("code", "200");
        out.addProperty("msg", "");
        JsonObject payload = res.getAsJsonObject(name);
        for (Entry<String, JsonElement> entry : payload.entrySet()) out.add(entry.getKey(), entry.getValue());
        // The splash screen fetches /api/firmware raw and reads the same entries under "data".
        if (name.equals("firmware")) out.add("data", payload);
        return out;
    }

    private Object api(String name, String token, Map<String, String> p, JsonObject body) {
        switch (name) {
            case "userLogin":
                return state.login(p.get("email"), p.get("password"));
            case "userRegister":
                return state.register(p.get("email"), p.get("email_code"), p.get("password"));
            case "emailVerify":
                return state.emailVerify(p.get("active"), p.get("email"));
            case "resetPassword":
                return state.resetPassword(p.get("email"), p.get("email_code"), p.get("password"));
            case "unbindCamera": // called without a token by the camera sync
                return state.unbindCamera(p.get("sn"), p.get("key"));
            case "uploadLinkErrorLog": // accepted and dropped
                return CloudState.ok();
            case "getCameraList": // the camera sync asks before it checks for a token; without one the answer is a refusal in the body
                if (token == null || token.isEmpty()) return CloudState.err("403", "not signed in");
                break;
            default:
                break;
        }
        CloudState.User u = state.user(token);
        if (u == null) return isApi(name) ? FORBIDDEN : null;
        int shareId = num(p.get("share_id"));
        switch (name) {
            case "logout":
                return state.logout(token);
            case "getUserInfo":
                return state.userInfo(u);
            case "editUserInfo":
                return state.editUserInfo(u, p.get("nickname"), p.get("sex"), p.get("age_range"));
            case "cancelAccount":
                return state.cancelAccount(u, p.get("email_code"));
            case "getCameraList":
                return state.cameraList(u);
            case "bindCameraList":
                return state.bindCameraList(u);
            case "addCamera":
                return state.addCamera(u, array(body, "deviceList"));
            case "updateCamera":
                return state.updateCamera(u, array(body, "updateList"));
            case "deleteCamera":
                return state.deleteCamera(u, array(body, "deleteList"));
            case "createdShare":
                return state.createdShare(u, p.get("name"));
            case "editShare":
                return state.editShare(u, shareId, p.get("name"));
            case "deleteShare":
                return state.deleteShare(u, shareId);
            case "addShareUser":
                return state.addShareUser(u, shareId, p.get("user_name"));
            case "deleteShareUser":
                return state.deleteShareUser(u, shareId, p.get("users_id"));
            case "updateShareCamera":
                return state.updateShareCamera(u, shareId, p.get("camera_ids"));
            case "shareInviteConfirm":
                return state.shareInviteConfirm(u, shareId);
            case "shareList":
                return state.shareList(u);
            case "shareDetail":
                return state.shareDetail(u, shareId);
            case "getSiteMsg":
                return state.siteMessages(u);
            case "getSiteMsgDetail":
                return state.siteMessageDetail(u, p.get("msg_id"));
            case "readMsg":
                return state.readMessage(u, p.get("msg_id"), p.get("action"));
            case "getNotifySetting":
                return state.notifySetting(u);
            case "editNotifySetting":
                return state.editNotifySetting(u, body);
            case "getDriveSetting":
                return state.driveSetting(u);
            case "editCameraUploadStatus":
                return state.editCameraUploadStatus(u, p.get("camera_sn"), p.get("status"));
            case "editDriveSettingSwitch":
                return state.editDriveSettingSwitch(u, p.get("auto_deleted"), p.get("surplus_shortage_notify"));
            case "exitDriveUpload":
                return state.exitDriveUpload(u);
            case "baiduSaveAccessToken":
                return state.saveDriveToken(u, "baidu", p.get("code"));
            case "googleSaveAccessToken":
                return state.saveDriveToken(u, "google", p.get("code"));
            default:
                return null;
        }
    }

    private static boolean isApi(String name) {
        return name.matches("[A-Za-z]+");
    }

    private static String token(HttpExchange ex) {
        String token = ex.getRequestHeaders().getFirst("token");
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if ((token == null || token.isEmpty()) && auth != null && auth.startsWith("Bearer ")) {
            token = auth.substring("Bearer ".length()).trim();
        }
        return token;
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static JsonArray array(JsonObject body, String name) {
        JsonElement e = body.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : null;
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    // Downloads named in res.json: the web UI zip, small images, and generated bytes of the stated size.
    private void file(HttpExchange ex, String name) throws IOException {
        if (name.endsWith(".zip")) {
            send(ex, 200, "application/zip", webUiZip);
        } else if (name.endsWith(".png") || name.endsWith(".jpg")) {
            BufferedImage image = new BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 36; y++) {
                for (int x = 0; x < 64; x++) image.setRGB(x, y, name.hashCode() ^ (x * 4 << 8) ^ y * 7);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, name.endsWith(".png") ? "png" : "jpg", out);
            send(ex, 200, name.endsWith(".png") ? "image/png" : "image/jpeg", out.toByteArray());
        } else if (fileSizes.containsKey(name)) {
            byte[] bytes = new byte[Math.toIntExact(fileSizes.get(name))];
            for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (i * 31 + name.length());
            send(ex, 200, "application/octet-stream", bytes);
        } else {
            send(ex, 404, "text/plain", ("no such file: " + name).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static byte[] zip(String entryName, String text) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(entryName));
            zip.write(text.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }

    private static void json(HttpExchange ex, int status, Object body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }
}
