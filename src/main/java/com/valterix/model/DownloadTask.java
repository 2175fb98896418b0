/*
 * Describes one file download and its progress: source url, target path, optional headers, size
 * counters, state flags and extra data, serializable so a task list can be saved. start deletes
 * any leftover temporary file, sends the request built by PostRequestBuilder and hands the
 * response to a DownloadCallback for the ".temp" file beside filePath. It keeps the okhttp Call so
 * cancel can stop it. The counters and flags are package-private, so code in this package updates
 * them directly, and the size strings use FileSizeUnit to choose KB, MB or GB.
 */
package com.valterix.model;

import app.request.PostRequestBuilder;
import request.HttpCall;

import com.valterix.entity.WebAssetEntity;

import java.io.File;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

public class DownloadTask implements Serializable {
    /**
     * Final target path; start hands the callback a sibling file named filePath plus ".temp".
     */
    final String filePath;

    /**
     * start clears it, and nothing in this class sets it true; it is package-private for code in
     * this package.
     */
    boolean isComplete;

    /**
     * Set by start and cleared by cancel; while it is true, start refuses to begin another
     * request.
     */
    boolean isDownloading;

    /**
     * 0 means unknown; getCurrentPercent then returns 0.
     */
    long totalSize;

    long currentSize;

    private Object extra;

    private Map<String, String> headers;

    private final String downloadUrl;

    private long createTime;

    private WebAssetEntity assetExtra;

    /** The running request, kept out of the saved task list. */
    private transient Call call;

    public DownloadTask(String downloadUrl, String filePath) {
        this.downloadUrl = downloadUrl;
        this.filePath = filePath;
    }

    public WebAssetEntity getAssetExtra() {
        return assetExtra;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public Object getExtra() {
        return extra;
    }

    public String getFilePath() {
        return filePath;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public boolean isDownloading() {
        return isDownloading;
    }

    public void setAssetExtra(WebAssetEntity assetExtra) {
        this.assetExtra = assetExtra;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCurrentSize(long currentSize) {
        this.currentSize = currentSize;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    /**
     * Returns a fraction from 0 to 1, not a percentage: 512 of 2048 bytes gives 0.25, and a
     * current size above the total is clamped to 1.
     */
    public float getCurrentPercent() {
        if (totalSize == 0) {
            return 0;
        } else if (currentSize > totalSize) {
            return 1;
        } else {
            return (float) currentSize / totalSize;
        }
    }

    public String getCurrentSizeStr() {
        // The unit comes from totalSize, not currentSize, so both strings share it: with total
        // 3145728 and current 524288 the result is "0.5MB". String.format uses the default locale,
        // so the decimal separator may be a comma.
        FileSizeUnit unit = FileSizeUnit.parse(totalSize);
        return String.format("%.1f", (float) currentSize / unit.scale) + unit.unit;
    }

    public String getTotalSizeStr() {
        // Totals under 1024 bytes still use KB, so 512 bytes gives "0.5KB" and 0 gives "0.0KB".
        FileSizeUnit unit = FileSizeUnit.parse(totalSize);
        return String.format("%.1f", (float) totalSize / unit.scale) + unit.unit;
    }

    /**
     * Returns false when a download is already running or the url does not start with "http"
     * (case-sensitive, https included), and true only after the request is issued.
     */
    public boolean start() {
        if (isDownloading) {
            return false;
        }
        isComplete = false;
        if (downloadUrl.startsWith("http")) {
            isDownloading = true;
            String url = downloadUrl;
            File file = new File(filePath + ".temp");
            // A leftover temporary file is deleted so each start downloads from the beginning.
            if (file.exists()) {
                file.delete();
            }
            PostRequestBuilder builder = new PostRequestBuilder();
            builder.url = url;
            // Headers replace the builder's value only when set; otherwise its default stays.
            if (headers != null) {
                builder.headers = headers;
            }
            HttpCall httpCall = builder.build();
            httpCall.timeout = 2000L;
            // The Call is stored for cancel; file.getParent() is null when filePath has no
            // directory part.
            call = httpCall.execute(new DownloadCallback(this, file.getParent(), file.getName()));
            return true;
        }
        return false;
    }

    /**
     * Clears the flag and cancels the running request, which then reports nothing.
     */
    public void cancel() {
        isDownloading = false;
        // call is transient, so it is null after the task is restored from saved data as well as
        // before the first start.
        if (call != null) {
            call.cancel();
        }
    }

    public enum FileSizeUnit {
        /**
         * Scales are powers of 1024; GB's 1073741824 still fits the int arithmetic before it is
         * widened to long.
         */
        KB("KB", 1024), MB("MB", 1024 * 1024), GB("GB", 1024 * 1024 * 1024);

        public final String unit;

        public final long scale;

        FileSizeUnit(String unit, long scale) {
            this.unit = unit;
            this.scale = scale;
        }

        /**
         * Matches case-insensitively with Locale.ROOT, so "mb" gives MB; any other text gives
         * null, and a null argument throws NullPointerException.
         */
        public static FileSizeUnit parse(String unit) {
            if (KB.unit.equals(unit.toUpperCase(Locale.ROOT))) {
                return KB;
            } else if (MB.unit.equals(unit.toUpperCase(Locale.ROOT))) {
                return MB;
            } else if (GB.unit.equals(unit.toUpperCase(Locale.ROOT))) {
                return GB;
            } else {
                return null;
            }
        }

        /**
         * Picks the largest unit not above the size and never returns null: 5000000 bytes gives
         * MB, and anything under 1024 gives KB.
         */
        public static FileSizeUnit parse(long byteSize) {
            FileSizeUnit unit;
            if (byteSize >= GB.scale) {
                unit = GB;
            } else if (byteSize >= MB.scale) {
                unit = MB;
            } else {
                unit = KB;
            }
            return unit;
        }

        public String toString(long byteSize) {
            // "#.00" always shows two decimals but drops a zero integer part, so 512 bytes in KB
            // prints ".50KB"; separators follow the default locale.
            DecimalFormat df = new DecimalFormat("#.00");
            return df.format((float) byteSize / scale) + unit;
        }
    }
}
