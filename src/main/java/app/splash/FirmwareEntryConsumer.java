/*
 * Handles one key of the firmware list's data object. The firmware_selection key becomes a
 * semicolon-terminated config string. Every other key names a batch: its firmware entry is stored,
 * and it is queued as a DownloadTask in the shared list when its package file is missing. isWithin
 * keeps keys and file names from resolving outside the firmware directory.
 */
package app.splash;

import android.text.TextUtils;

import app.util.JsonParser;
import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.ConfigKey;
import com.valterix.entity.FirmwareEntity;
import com.valterix.model.DownloadTask;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.function.Consumer;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FirmwareEntryConsumer implements Consumer {
    public final JSONObject json;
    public final File directory;
    public final List list;

    public FirmwareEntryConsumer(JSONObject jSONObject, File file, List list) {
        this.json = jSONObject;
        this.directory = file;
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        String str = (String) obj;
        JSONObject jSONObject = this.json;
        // Example: ["a","b"] is stored as "a;b;", and a missing array stores an empty string.
        if (str.equals("firmware_selection")) {
            JSONArray optJSONArray = jSONObject.optJSONArray(str);
            StringBuilder sb = new StringBuilder();
            if (optJSONArray != null) {
                for (int i = 0; i < optJSONArray.length(); i++) {
                    String optString = optJSONArray.optString(i);
                    if (optString != null) {
                        sb.append(optString);
                        sb.append(";");
                    }
                }
            }
            AppKvStore.setConfig(ConfigKey.FIRMWARE_SELECTION, sb.toString());
            return;
        }
        File file = new File(this.directory, str);
        // Keys such as "../x" resolve outside the directory and are skipped, and so is ".", which
        // resolves to the directory itself.
        if (!isWithin(this.directory, file)) {
            return;
        }
        if (file.exists() || file.mkdirs()) {
            JSONObject optJSONObject = jSONObject.optJSONObject(str);
            if (optJSONObject != null) {
                FirmwareEntity firmwareEntity = JsonParser.INSTANCE.fromJson(FirmwareEntity.class, optJSONObject.toString());
                firmwareEntity.setBatch(str);
                String firmware = firmwareEntity.getFirmware();
                String size = firmwareEntity.getSize();
                String url = firmwareEntity.getUrl();
                // Firmware name, size and url must all be non-empty, or nothing is stored or
                // queued.
                if (!TextUtils.isEmpty(firmware) && !TextUtils.isEmpty(size)) {
                    if (!TextUtils.isEmpty(url)) {
                        // The entry is saved under its batch key even when the package already
                        // exists; only the download is skipped for files already on disk.
                        AppKvStore.firmwareStore.encode(str, JsonParser.INSTANCE.toJson(firmwareEntity));
                        File file2 = new File(file, firmware + ".pkg");
                        if (isWithin(file, file2) && !file2.exists()) {
                            DownloadTask downloadTask = new DownloadTask(url, file2.getPath());
                            downloadTask.setExtra(firmwareEntity);
                            try {
                                // A non-numeric size leaves the total size unset, and the task is
                                // still queued.
                                downloadTask.setTotalSize(Long.parseLong(size));
                            } catch (Exception unused) {
                            }
                            this.list.add(downloadTask);
                        }
                    }
                }
            }
        }
    }

    /**
     * Compares canonical paths and needs the base path plus a separator as the prefix, so a
     * sibling such as firmware2 does not pass for firmware and the base itself fails. Any
     * IOException counts as outside.
     */
    private static boolean isWithin(File base, File file) {
        try {
            String basePath = base.getCanonicalPath();
            String path = file.getCanonicalPath();
            return path.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
