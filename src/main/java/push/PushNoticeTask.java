package push;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valterix.model.DeviceRepository;

import org.json.JSONObject;

import java.util.Map;

import app.startup.PushNotificationContext;

/**
 * A notice opened through the vendor popup: its extras go the way of an opened notification, and
 * the app is started when the main screen is not up to handle them.
 */
public final class PushNoticeTask implements Runnable {
    public final Activity activity;
    public final String title;
    public final String summary;
    public final Map<String, String> extraMap;

    public PushNoticeTask(Activity activity, String title, String summary, Map<String, String> extraMap) {
        this.activity = activity;
        this.title = title;
        this.summary = summary;
        this.extraMap = extraMap;
    }

    @Override
    public void run() {
        PushNotificationContext.instance.handleNotification(activity, new JSONObject(extraMap).toString());
        if (!DeviceRepository.INSTANCE.started) {
            ARouter.getInstance().build("/app/splash").navigation(activity);
        }
    }
}
