/*
 * Writes an HTTP response body to dir/name and reports progress. HttpCall.execute(FileCallback)
 * runs save on OkHttp's background thread and then posts onSuccess or onError to the main thread.
 * onProgress, however, is called straight from save on that background thread.
 */
package download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Saves a response body as dir/name. onProgress gets the fraction done and the total size;
 * onSuccess gets the File.
 */
public abstract class FileCallback {
    public final String dir;
    public final String name;

    public FileCallback(String dir, String name) {
        this.dir = dir;
        this.name = name;
    }

    public final File save(Response response) throws IOException {
        try (ResponseBody body = response.body()) {
            // A failed status or a missing body becomes an IOException carrying the code, such as
            // "HTTP 404", so callers see one failure path.
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            // This is -1 when the length is unknown, and progress then stays 0.
            long total = body.contentLength();
            File parent = new File(dir);
            parent.mkdirs();
            File file = new File(parent, name);
            byte[] buf = new byte[8192];
            long done = 0;
            try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                // Reads chunks of up to 8192 bytes and overwrites any file of that name. With
                // total 20000, the two full chunks report 0.41 and 0.82, and the last one reports
                // 1.0.
                for (int n; (n = in.read(buf)) != -1; ) {
                    out.write(buf, 0, n);
                    done += n;
                    onProgress(total > 0 ? done / (float) total : 0f, total);
                }
            }
            return file;
        }
    }

    public abstract void onProgress(float progress, long total);

    public abstract void onError(Exception e);

    public abstract void onSuccess(Object file);
}
