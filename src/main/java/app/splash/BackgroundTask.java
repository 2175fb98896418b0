/*
 * Runs the splash screen's startup check on a worker thread. It fires a firmware list request and
 * a web UI asset request in parallel, handing both the same list and latch, and a
 * DelayCountDownTask shares that latch too. Once the latch opens it saves the collected download
 * tasks to DOWNLOAD_TASK, as JSON or as an empty string when there are none. It then posts
 * LoginRouteTask to the main thread, so navigation happens only after the check ends.
 */
package app.splash;

import request.HttpCall;
import app.request.PostRequestBuilder;
import app.startup.RetrofitInitContext;
import app.util.AppHandler;
import app.util.JsonParser;
import app.http.RetrofitManager;
import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.ConfigKey;
import com.valterix.common.util.HiScheduler;
import com.valterix.config.Res;
import com.valterix.entity.DownloadListEntity;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * Type 0 runs the splash firmware check with a SplashPresenter target.
 */
public final class BackgroundTask implements Runnable {
    public final Object target;
    public final int type;

    public BackgroundTask(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // Only type 0 does anything, and its target must be a SplashPresenter; any other type
        // returns without effect.
        switch (this.type) {
            case 0:
                SplashPresenter splashPresenter = (SplashPresenter) this.target;
                splashPresenter.getClass();
                // Released by the firmware list, the web UI asset check and a one-second delay
                final CountDownLatch countDownLatch = new CountDownLatch(3);
                final ArrayList arrayList = new ArrayList();
                String sb = RetrofitInitContext.resBaseUrl + "/api/firmware";
                PostRequestBuilder postRequestBuilder = new PostRequestBuilder();
                postRequestBuilder.url = sb;
                HttpCall httpCall = postRequestBuilder.build();
                httpCall.connectTimeout = 2000;
                httpCall.readTimeout = 3000;
                httpCall.writeTimeout = 3000;
                // Short timeouts (2 s connect, 3 s read and write) keep a slow or unreachable
                // firmware server from holding the splash for long.
                httpCall.execute(new FirmwareListCallback(countDownLatch, arrayList));
                RetrofitManager.getService(Res.class).webUIAsset().enqueue(new AssetCheckCallback(splashPresenter, arrayList, countDownLatch));
                HiScheduler.IO.execute(new DelayCountDownTask(countDownLatch));
                try {
                    // Blocks this worker thread; an interrupt is swallowed and the check carries
                    // on with whatever the list holds at that point.
                    countDownLatch.await();
                } catch (InterruptedException unused) {
                }
                if (arrayList.isEmpty()) {
                    AppKvStore.setConfig(ConfigKey.DOWNLOAD_TASK, "");
                } else {
                    AppKvStore.setConfig(ConfigKey.DOWNLOAD_TASK, JsonParser.INSTANCE.toJson(new DownloadListEntity(arrayList)));
                }
                AppHandler.mainHandler.postDelayed(new LoginRouteTask(splashPresenter, arrayList), 100L);
                return;
        }
    }
}
