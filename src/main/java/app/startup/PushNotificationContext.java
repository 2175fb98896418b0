package app.startup;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.UserKey;
import com.valterix.model.DeviceRepository;

import org.json.JSONException;
import org.json.JSONObject;

import app.push.DefaultChannelTask;
import app.push.NotificationChannelCreator;

/**
 * Registers the device with Aliyun push, binds the user's alias and opens the
 * message of a tapped notification.
 */
public final class PushNotificationContext implements Initializer {
    public static final PushNotificationContext instance = new PushNotificationContext();

    /** The push device id, once registration succeeded. */
    public String cachedValue;
    /** A message id opened before the main screen was up; MainPresenter handles it once. */
    public String pendingNotifyId;

    @Override
    public void init(Application application) {
        PushServiceFactory.init(application);
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.register(application, new DeviceIdCallback(this, pushService));
        new DefaultChannelTask(new NotificationChannelCreator(), application).run();
    }

    /**
     * Binds userPrefix + uid as the alias, so pushes reach this user; nothing without a UID.
     */
    public void bindAliases() {
        String uid = AppKvStore.getUser(UserKey.UID);
        if (!TextUtils.isEmpty(uid)) {
            PushServiceFactory.getCloudPushService().addAlias(RetrofitInitContext.userPrefix + uid, new CommonCallback() {
                @Override
                public void onSuccess(String response) {
                }

                @Override
                public void onFailed(String errorCode, String errorMessage) {
                }
            });
        }
    }

    /**
     * Opens the message detail of the notification's extras (the push SDK's extraMap JSON, message
     * id under "msgID"), or keeps them until the main screen is up.
     */
    public void handleNotification(Context context, String action) {
        if (!DeviceRepository.INSTANCE.started) {
            pendingNotifyId = action;
            return;
        }
        try {
            String msgId = new JSONObject(action).optString("msgID");
            ARouter.getInstance().build("/app/web").withString("extra_msg", msgId).navigation(context);
        } catch (JSONException ignored) {
        }
    }

    @Override
    public String getName() {
        return "PushNotification";
    }
}
