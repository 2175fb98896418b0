/*
 * Receives the firmware list response and walks each key of its data object with
 * FirmwareEntryConsumer, which fills the shared download list under files/firmware. It counts
 * BackgroundTask's latch down exactly once on every path: success, error or failure to parse.
 */
package app.splash;

import app.httpcallback.HttpCallback;
import app.startup.GContextInitializer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

public final class FirmwareListCallback extends HttpCallback {
    public final List list;
    public final CountDownLatch latch;

    public FirmwareListCallback(CountDownLatch countDownLatch, ArrayList arrayList) {
        this.latch = countDownLatch;
        this.list = arrayList;
    }

    @Override
    public final void onError(Exception exc) {
        this.latch.countDown();
    }

    @Override
    public final void onSuccess(Object body) {
        String str = (String) body;
        CountDownLatch countDownLatch = this.latch;
        // A null body, a missing data object or any exception while parsing skips the list but
        // still reaches the count-down at the end.
        if (str != null) {
            try {
                JSONObject jSONObject = new JSONObject(str).optJSONObject("data");
                if (jSONObject != null) {
                    File file = new File(GContextInitializer.application.getFilesDir(), "firmware");
                    if (!file.exists() && !file.mkdirs()) {
                        // Counts down here before the early return because the final count-down is
                        // skipped on this path.
                        countDownLatch.countDown();
                        return;
                    } else {
                        jSONObject.keys().forEachRemaining(new FirmwareEntryConsumer(jSONObject, file, this.list));
                    }
                }
            } catch (Exception unused) {
            }
        }
        countDownLatch.countDown();
    }
}
