// Stand-in for the vendor's cloud server data (accounts, email codes, tokens, cameras, shares, messages, settings): in-memory, used by CloudServer.
package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

final class CloudState {
    static final Map<String, String> EVENTS = new LinkedHashMap<>();
    static final Map<String, String> NOTIFY = new LinkedHashMap<>();

    static {
        EVENTS.put("offline", "Camera goes offline");
        EVENTS.put("online", "Camera comes online");
        EVENTS.put("lowStorage", "Camera storage is low");
        EVENTS.put("lowBattery", "Camera battery is low");
        EVENTS.put("powerDisconnectedAndConnected", "Camera power is disconnected or connected");
        EVENTS.put("driveSurplusShortage", "Cloud drive space is running low");
        NOTIFY.put("email", "Email");
        NOTIFY.put("app", "App notification");
    }

    static final class User {
        final String id;
        final String email;
        String password;
        String nickname;
        String sex = "";
        String ageRange = "";
        final List<Camera> cameras = new ArrayList<>();
        final List<JsonObject> messages = new ArrayList<>();
        List<String> events = new ArrayList<>(EVENTS.keySet());
        List<String> notifies = new ArrayList<>(List.of("app"));
        String driveType; // null while no cloud drive is linked
        int autoDeleted;
        int surplusNotify;

        User(String id, String email, String password) {
            this.id = id;
            this.email = email;
            this.password = password;
            this.nickname = email.substring(0, email.indexOf('@'));
        }
    }

    static final class Camera {
        final int id;
        final String sn;
        final User owner;
        String key;
        String remark;
        String firmware;
        String addTime;
        String updated;
        int sort;
        boolean upload;
        String uid; // the camera's P2P (TUTK) uid, from the device registry
        String qrcode; // the text of the camera's QR label, from the device registry
        String ssid; // the camera's Wi-Fi name and password, as its QR label gives them
        String password;

        Camera(int id, String sn, User owner) {
            this.id = id;
            this.sn = sn;
            this.owner = owner;
        }
    }

    static final class Share {
        final int id;
        final User owner;
        final String created;
        String name;
        final List<Integer> cameraIds = new ArrayList<>();
        final Map<User, Integer> members = new LinkedHashMap<>(); // 0 pending, 1 accepted

        Share(int id, User owner, String name, String created) {
            this.id = id;
            this.owner = owner;
            this.name = name;
            this.created = created;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final JsonArray seedMessages;
    private final Map<String, User> users = new LinkedHashMap<>(); // by lower-case email
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>(); // "action email" -> code
    private final Map<String, String> lastCodes = new HashMap<>(); // email -> last code sent
    private final Map<String, Camera> bound = new HashMap<>(); // sn -> camera
    final Map<String, String> deviceUids = new HashMap<>(); // sn -> P2P uid, as the factory registered it
    final Map<String, String> deviceQrcodes = new HashMap<>(); // sn -> QR label text
    final Set<String> onlineDevices = new HashSet<>(); // sn of each camera that reports online
    private final List<Share> shares = new ArrayList<>();
    private int nextUserId = 10001;
    private int nextCameraId = 1;
    private int nextShareId = 1;
    private int nextMessageId = 1;

    CloudState(JsonArray seedMessages) {
        this.seedMessages = seedMessages;
    }

    static Map<String, Object> ok(Object... keysAndValues) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("code", "200");
        out.put("msg", "");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            out.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return out;
    }

    static Map<String, Object> err(String code, String msg) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("code", code);
        out.put("msg", msg);
        return out;
    }

    private static String key(String email) {
        return email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    // ---- accounts ----

    synchronized User user(String token) {
        return token == null ? null : tokens.get(token);
    }

    synchronized String lastEmailCode(String email) {
        return lastCodes.get(key(email));
    }

    synchronized Map<String, Object> emailVerify(String active, String email) {
        if (!List.of("register", "reset", "cancelAccount").contains(active)) return err("400", "unknown action");
        if (blank(email) || !email.contains("@")) return err("400", "invalid email address");
        boolean exists = users.containsKey(key(email));
        if (active.equals("register") && exists) return err("400", "email already registered");
        if (!active.equals("register") && !exists) return err("404", "account not found");
        String code = String.format(Locale.ROOT, "%04d", random.nextInt(10_000));
        codes.put(active + " " + key(email), code);
        lastCodes.put(key(email), code);
        return ok();
    }

    private boolean useCode(String active, String email, String code) {
        String k = active + " " + key(email);
        if (blank(code) || !code.trim().equals(codes.get(k))) return false;
        codes.remove(k);
        return true;
    }

    synchronized Map<String, Object> register(String email, String code, String password) {
        if (blank(email) || !email.contains("@")) return err("400", "invalid email address");
        if (blank(password)) return err("400", "password is required");
        if (users.containsKey(key(email))) return err("400", "email already registered");
        if (!useCode("register", email, code)) return err("400", "wrong verification code");
        User u = new User(String.valueOf(nextUserId++), email.trim(), password);
        users.put(key(email), u);
        long time = System.currentTimeMillis() / 1000;
        for (JsonElement seed : seedMessages) {
            JsonObject m = seed.getAsJsonObject().deepCopy();
            m.addProperty("msgID", String.valueOf(nextMessageId++));
            m.addProperty("time", time);
            m.addProperty("readStatus", 0);
            m.addProperty("users_id", u.id);
            u.messages.add(m);
        }
        return ok();
    }

    synchronized Map<String, Object> resetPassword(String email, String code, String password) {
        User u = users.get(key(email));
        if (u == null) return err("404", "account not found");
        if (blank(password)) return err("400", "password is required");
        if (!useCode("reset", email, code)) return err("400", "wrong verification code");
        u.password = password;
        return ok();
    }

    synchronized Map<String, Object> login(String email, String password) {
        User u = users.get(key(email));
        if (u == null) return err("404", "account not found");
        if (!Objects.equals(u.password, password)) return err("400", "wrong password");
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) token.append(String.format("%02x", b));
        tokens.put(token.toString(), u);
        return ok("token", token.toString());
    }

    synchronized Map<String, Object> logout(String token) {
        tokens.remove(token);
        return ok();
    }

    synchronized Map<String, Object> userInfo(User u) {
        return ok("nick_name", u.nickname, "sex", u.sex, "age_range", u.ageRange,
                "users_id", u.id, "email", u.email);
    }

    synchronized Map<String, Object> editUserInfo(User u, String nickname, String sex, String ageRange) {
        if (nickname != null) u.nickname = nickname;
        if (sex != null) u.sex = sex;
        if (ageRange != null) u.ageRange = ageRange;
        return ok();
    }

    synchronized Map<String, Object> cancelAccount(User u, String code) {
        if (!useCode("cancelAccount", u.email, code)) return err("400", "wrong verification code");
        users.remove(key(u.email));
        tokens.values().removeIf(t -> t == u);
        for (Camera c : u.cameras) bound.remove(c.sn);
        shares.removeIf(s -> s.owner == u);
        for (Share s : shares) s.members.remove(u);
        return ok();
    }

    // ---- cameras ----

    private static Map<String, Object> cameraJson(Camera c, boolean mine) {
        String[] batchModel = batchAndModel(c.sn);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.id);
        m.put("camera_id", c.id);
        m.put("sn", c.sn);
        m.put("remark", c.remark);
        m.put("batch", batchModel[0]);
        m.put("model", batchModel[1]);
        m.put("key", c.key);
        m.put("uid", c.uid);
        m.put("qrcode", c.qrcode);
        m.put("ssid", c.ssid);
        m.put("password", c.password);
        m.put("firmware_version", c.firmware);
        m.put("activation_date", c.addTime);
        m.put("last_update_time", c.updated);
        m.put("sort", c.sort);
        m.put("isBelongMe", mine ? 1 : 0);
        return m;
    }

    // Batch and model from the serial number's first letter (and, for EON, its fourth letter).
    private static String[] batchAndModel(String sn) {
        String first = sn.substring(0, 1);
        switch (first) {
            case "P":
                int n;
                try {
                    n = Integer.parseInt(sn.substring(Math.min(4, sn.length())));
                } catch (NumberFormatException e) {
                    n = 0;
                }
                return new String[] {"ATL3000/3100", n >= 371 && n <= 620 ? "ATL3100" : "ATL3000"};
            case "K":
                return new String[] {"ATL3000/3100", "ATL3100"};
            case "F":
            case "G":
                return new String[] {"ATL3500", "ATL3500"};
            case "W":
            case "R":
                return new String[] {"T330", "T330"};
            case "C":
                return new String[] {"ATL4500", "ATL4500"};
            case "T":
                String mid = sn.length() > 3 ? sn.substring(3, 4) : "";
                return new String[] {"EON", !mid.isEmpty() && "ABCDEFG".contains(mid) ? "EON-" + mid : "EON"};
            default:
                return new String[] {"EON", "EON"};
        }
    }

    private static List<Camera> sorted(List<Camera> cameras) {
        List<Camera> out = new ArrayList<>(cameras);
        out.sort(Comparator.comparingInt((Camera c) -> c.sort).thenComparingInt(c -> c.id));
        return out;
    }

    private static List<Map<String, Object>> camerasJson(List<Camera> cameras, boolean mine) {
        return sorted(cameras).stream().map(c -> cameraJson(c, mine)).collect(Collectors.toList());
    }

    private static Camera findCamera(User u, int id) {
        for (Camera c : u.cameras) if (c.id == id) return c;
        return null;
    }

    private static int num(JsonElement e) {
        try {
            return e == null || e.isJsonNull() ? -1 : e.getAsInt();
        } catch (RuntimeException ex) {
            return -1;
        }
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    synchronized Map<String, Object> cameraList(User u) {
        List<Map<String, Object>> shared = new ArrayList<>();
        for (Share s : shares) {
            if (Integer.valueOf(1).equals(s.members.get(u))) shared.add(shareJson(s, false)); // accepted invitations only
        }
        return ok("camera_list", camerasJson(u.cameras, true), "share_list", shared);
    }

    synchronized Map<String, Object> bindCameraList(User u) {
        return ok("list", camerasJson(u.cameras, true));
    }

    synchronized Map<String, Object> addCamera(User u, JsonArray devices) {
        if (devices == null || devices.size() == 0) return err("400", "deviceList is empty");
        for (JsonElement e : devices) {
            String sn = str(e.getAsJsonObject(), "sn");
            if (blank(sn)) return err("400", "sn is required");
            Camera c = bound.get(sn.trim());
            if (c != null && c.owner != u) return err("606", "camera " + sn + " is bound to another account");
            if (!deviceUids.containsKey(sn.trim())) return err("606", "camera " + sn + " has no factory record");
        }
        for (JsonElement e : devices) {
            JsonObject d = e.getAsJsonObject();
            String sn = str(d, "sn").trim();
            Camera c = bound.get(sn);
            if (c == null) {
                c = new Camera(nextCameraId++, sn, u);
                c.uid = deviceUids.get(sn);
                c.qrcode = deviceQrcodes.get(sn);
                for (String field : c.qrcode.split(";")) {
                    if (field.startsWith("S:")) c.ssid = field.substring(2);
                    if (field.startsWith("P:")) c.password = field.substring(2);
                }
                c.remark = batchAndModel(sn)[1];
                c.sort = u.cameras.size();
                c.addTime = blank(str(d, "add_time")) ? now() : str(d, "add_time");
                u.cameras.add(c);
                bound.put(sn, c);
            }
            c.key = str(d, "key");
            if (str(d, "firmware_version") != null) c.firmware = str(d, "firmware_version");
            c.updated = now();
        }
        return ok();
    }

    synchronized Map<String, Object> updateCamera(User u, JsonArray updates) {
        if (updates == null) return err("400", "updateList is required");
        for (JsonElement e : updates) {
            if (findCamera(u, num(e.getAsJsonObject().get("id"))) == null) return err("404", "camera not found");
        }
        for (JsonElement e : updates) {
            JsonObject d = e.getAsJsonObject();
            Camera c = findCamera(u, num(d.get("id")));
            if (d.has("remark") && str(d, "remark") != null) c.remark = str(d, "remark");
            if (d.has("firmware_version") && str(d, "firmware_version") != null) c.firmware = str(d, "firmware_version");
            if (d.has("sort")) c.sort = num(d.get("sort"));
            c.updated = now();
        }
        return ok();
    }

    synchronized Map<String, Object> deleteCamera(User u, JsonArray ids) {
        if (ids == null) return err("400", "deleteList is required");
        for (JsonElement e : ids) {
            if (findCamera(u, num(e)) == null) return err("404", "camera not found");
        }
        for (JsonElement e : ids) removeCamera(findCamera(u, num(e)));
        return ok();
    }

    private void removeCamera(Camera c) {
        c.owner.cameras.remove(c);
        bound.remove(c.sn);
        for (Share s : shares) s.cameraIds.remove(Integer.valueOf(c.id));
    }

    synchronized Map<String, Object> unbindCamera(String sn, String key) {
        Camera c = sn == null ? null : bound.get(sn.trim());
        if (c == null) return ok();
        // A different key: the camera was reset and bound again since this phone joined it.
        if (!Objects.equals(c.key, key)) return err("606", "camera is bound with another key");
        removeCamera(c);
        return ok();
    }

    // ---- shares ----

    private static Map<String, Object> shareUserJson(User member, int status) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_name", member.email);
        m.put("users_id", member.id);
        m.put("share_status", status);
        return m;
    }

    private Map<String, Object> shareJson(Share s, boolean mine) {
        List<Camera> selected = new ArrayList<>();
        for (int id : s.cameraIds) {
            Camera c = findCamera(s.owner, id);
            if (c != null) selected.add(c);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("share_id", s.id);
        m.put("share_name", s.name);
        m.put("created_time", s.created);
        m.put("users_list", s.members.entrySet().stream()
                .map(en -> shareUserJson(en.getKey(), en.getValue())).collect(Collectors.toList()));
        m.put("camera_list", camerasJson(selected, mine));
        return m;
    }

    private Share ownShare(User u, int id) {
        for (Share s : shares) if (s.id == id && s.owner == u) return s;
        return null;
    }

    synchronized Map<String, Object> createdShare(User u, String name) {
        if (blank(name)) return err("400", "share name is required");
        Share s = new Share(nextShareId++, u, name.trim(), now());
        shares.add(s);
        return ok("result", String.valueOf(s.id));
    }

    synchronized Map<String, Object> editShare(User u, int id, String name) {
        Share s = ownShare(u, id);
        if (s == null) return err("404", "share not found");
        if (blank(name)) return err("400", "share name is required");
        s.name = name.trim();
        return ok();
    }

    synchronized Map<String, Object> deleteShare(User u, int id) {
        Share s = ownShare(u, id);
        if (s == null) return err("404", "share not found");
        shares.remove(s);
        return ok();
    }

    synchronized Map<String, Object> addShareUser(User u, int id, String userName) {
        Share s = ownShare(u, id);
        if (s == null) return err("404", "share not found");
        User member = users.get(key(userName));
        if (member == null) return err("404", "no account uses that email");
        if (member == u) return err("400", "you cannot share with yourself");
        if (s.members.containsKey(member)) return err("400", "user already invited");
        s.members.put(member, 0);
        return ok();
    }

    synchronized Map<String, Object> deleteShareUser(User u, int id, String usersId) {
        Share s = ownShare(u, id);
        if (s == null) return err("404", "share not found");
        boolean removed = s.members.keySet().removeIf(m -> m.id.equals(usersId));
        return removed ? ok() : err("404", "user is not in this share");
    }

    synchronized Map<String, Object> updateShareCamera(User u, int id, String cameraIds) {
        Share s = ownShare(u, id);
        if (s == null) return err("404", "share not found");
        List<Integer> ids = new ArrayList<>();
        for (String part : (cameraIds == null ? "" : cameraIds).split(",")) {
            if (part.trim().isEmpty()) continue;
            int cameraId;
            try {
                cameraId = Integer.parseInt(part.trim());
            } catch (NumberFormatException e) {
                return err("400", "bad camera id " + part);
            }
            if (findCamera(u, cameraId) == null) return err("404", "camera " + cameraId + " not found");
            if (!ids.contains(cameraId)) ids.add(cameraId);
        }
        s.cameraIds.clear();
        s.cameraIds.addAll(ids);
        return ok();
    }

    synchronized Map<String, Object> shareInviteConfirm(User u, int id) {
        for (Share s : shares) {
            if (s.id == id && s.members.containsKey(u)) {
                s.members.put(u, 1);
                return ok();
            }
        }
        return err("404", "no invitation for this share");
    }

    synchronized Map<String, Object> shareList(User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Share s : shares) if (s.owner == u) list.add(shareJson(s, true));
        return ok("list", list);
    }

    synchronized Map<String, Object> shareDetail(User u, int id) {
        Share s = ownShare(u, id);
        if (s == null) return err("404", "share not found");
        Map<String, Object> out = ok();
        out.putAll(shareJson(s, true));
        out.put("selected_camera", s.cameraIds.stream().map(String::valueOf).collect(Collectors.joining(",")));
        out.put("camera_list", camerasJson(u.cameras, true));
        return out;
    }

    // ---- messages ----

    synchronized Map<String, Object> siteMessages(User u) {
        return ok("list", new ArrayList<>(u.messages));
    }

    private static JsonObject findMessage(User u, String msgId) {
        for (JsonObject m : u.messages) if (m.get("msgID").getAsString().equals(msgId)) return m;
        return null;
    }

    synchronized Map<String, Object> siteMessageDetail(User u, String msgId) {
        JsonObject m = findMessage(u, msgId);
        return m == null ? err("404", "message not found") : ok("content", m);
    }

    synchronized Map<String, Object> readMessage(User u, String msgId, String action) {
        if ("readAll".equals(action)) {
            for (JsonObject m : u.messages) m.addProperty("readStatus", 1);
            return ok();
        }
        JsonObject m = findMessage(u, msgId);
        if (m == null) return err("404", "message not found");
        m.addProperty("readStatus", 1);
        return ok();
    }

    // ---- notification settings ----

    synchronized Map<String, Object> notifySetting(User u) {
        Map<String, Object> selected = new LinkedHashMap<>();
        selected.put("event", u.events);
        selected.put("notify", u.notifies);
        return ok("event", EVENTS, "notify", NOTIFY, "selected", selected);
    }

    synchronized Map<String, Object> editNotifySetting(User u, JsonObject body) {
        JsonObject selected = body.has("selected") && body.get("selected").isJsonObject()
                ? body.getAsJsonObject("selected") : null;
        if (selected == null) return err("400", "selected is required");
        List<String> events = new ArrayList<>();
        List<String> notifies = new ArrayList<>();
        if (selected.has("event") && selected.get("event").isJsonArray()) {
            for (JsonElement e : selected.getAsJsonArray("event")) {
                if (!EVENTS.containsKey(e.getAsString())) return err("400", "unknown event " + e.getAsString());
                events.add(e.getAsString());
            }
        }
        if (selected.has("notify") && selected.get("notify").isJsonArray()) {
            for (JsonElement e : selected.getAsJsonArray("notify")) {
                if (!NOTIFY.containsKey(e.getAsString())) return err("400", "unknown notify way " + e.getAsString());
                notifies.add(e.getAsString());
            }
        }
        u.events = events;
        u.notifies = notifies;
        return ok();
    }

    // ---- cloud drive ----

    synchronized Map<String, Object> saveDriveToken(User u, String driveType, String code) {
        if (blank(code)) return err("400", "authorization code is required");
        u.driveType = driveType;
        return ok();
    }

    synchronized Map<String, Object> driveSetting(User u) {
        if (u.driveType == null) return err("404", "no cloud drive linked");
        List<Map<String, Object>> cameras = new ArrayList<>();
        for (Camera camera : sorted(u.cameras)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("sn", camera.sn);
            m.put("remark", camera.remark);
            m.put("online", onlineDevices.contains(camera.sn) ? 1 : 0);
            m.put("open", camera.upload);
            m.put("auto_upload_status", camera.upload ? "running" : "stop");
            m.put("run_status", camera.upload ? "Waiting for the camera" : "Upload off");
            m.put("fail_reason", "");
            m.put("ftp_upload", 0);
            cameras.add(m);
        }
        Map<String, Object> quota = new LinkedHashMap<>();
        quota.put("surplus", "1 GB");
        quota.put("total", "1 GB");
        quota.put("usage", "0 GB");
        return ok("auto_deleted", u.autoDeleted, "surplus_shortage_notify", u.surplusNotify,
                "drive_type", u.driveType, "user_info", Map.of("user_name", u.email),
                "camera_list", cameras, "quota", quota);
    }

    synchronized Map<String, Object> editCameraUploadStatus(User u, String sn, String status) {
        if (u.driveType == null) return err("404", "no cloud drive linked");
        for (Camera c : u.cameras) {
            if (c.sn.equals(sn)) {
                c.upload = "1".equals(status);
                return ok();
            }
        }
        return err("404", "camera not found");
    }

    synchronized Map<String, Object> editDriveSettingSwitch(User u, String autoDeleted, String surplusNotify) {
        if (u.driveType == null) return err("404", "no cloud drive linked");
        try {
            u.autoDeleted = Integer.parseInt(autoDeleted);
            u.surplusNotify = Integer.parseInt(surplusNotify);
        } catch (NumberFormatException e) {
            return err("400", "switch values must be numbers");
        }
        return ok();
    }

    synchronized Map<String, Object> exitDriveUpload(User u) {
        u.driveType = null;
        for (Camera c : u.cameras) c.upload = false;
        return ok();
    }

    // The web page under userBaseUrl: one camera's upload status, found by serial number.
    synchronized String uploadPage(String sn) {
        Camera c = sn == null ? null : bound.get(sn);
        String body;
        if (c == null) {
            body = "<p>No camera with serial number " + html(sn) + " is bound to an account.</p>";
        } else if (c.owner.driveType == null) {
            body = "<p>" + html(c.remark) + " (" + html(c.sn) + "): no cloud drive linked.</p>";
        } else {
            body = "<table><tr><th>Camera</th><th>Serial number</th><th>Drive</th><th>Upload</th></tr>"
                    + "<tr><td>" + html(c.remark) + "</td><td>" + html(c.sn) + "</td><td>" + html(c.owner.driveType)
                    + "</td><td>" + (c.upload ? "On, waiting for the camera" : "Off") + "</td></tr></table>";
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Upload status</title></head>"
                + "<body><h1>Upload status</h1>" + body + "</body></html>";
    }

    private static String html(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
