/*
 * Covers push behaviour across the app's screens under Robolectric. setUp starts a local cloud
 * server and app host, resets app state, stops the repository and clears any pending notification
 * id. The push service keeps its state in a SharedPreferences file, where tests read the device id
 * and the set of bound aliases. Tests check that registering waits for privacy consent, and that
 * login binds the user alias and logout unbinds it. Others check that skipping login binds none,
 * that an early notification opens once MainActivity starts, that a vendor popup starts the app,
 * and that consent creates the default channel.
 */
package app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.valterix.app.MainActivity;
import com.valterix.app.SplashActivity;
import com.valterix.app.login.LoginActivity;
import com.valterix.app.mine.AccountActivity;
import com.valterix.cam3.PopupPushActivity;
import com.valterix.cam3.R;
import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.UserKey;
import com.valterix.model.DeviceRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.Set;

import app.startup.PushNotificationContext;
import app.startup.RetrofitInitContext;
import app.ui.binding.LoginFormBinding;
import cloud.CloudServer;
import host.AppHost;
import host.CameraSetup;
import host.Screen;

/** Push: registration after consent, the user's alias, opened notifications and the default channel. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private CloudServer cloud;
    private AppHost host;

    @Before
    public void setUp() {
        cloud = CloudServer.start(0);
        host = new AppHost(cloud);
        CameraSetup.fresh(host);
        DeviceRepository.INSTANCE.started = false;
        // Cleared so that a notification opened in an earlier test cannot be opened again here.
        PushNotificationContext.instance.pendingNotifyId = null;
    }

    @After
    public void tearDown() {
        host.close();
        cloud.stop();
    }

    /** What the push stand-in keeps for this device. */
    private SharedPreferences pushService() {
        // Mode 0 is MODE_PRIVATE.
        return host.app.getSharedPreferences("aliyun_push", 0);
    }

    private Set<String> aliases() {
        return pushService().getStringSet("aliases", Collections.emptySet());
    }

    /**
     * Starting LoginActivity shows the privacy dialog; sure_btn accepts it.
     */
    private LoginActivity agreeToPrivacy() {
        LoginActivity login = host.start(LoginActivity.class, null).get();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_btn).performClick();
        return login;
    }

    @Test
    public void agreeingRegistersThenLoginBindsTheAliasAndLogoutUnbindsIt() throws Exception {
        host.register("pia@example.com", "secret-pass1");
        LoginActivity login = agreeToPrivacy();
        // Right after consent there is no device id yet; registration finishes in the background.
        assertNull(pushService().getString("device_id", null));
        assertTrue(Screen.until(() -> pushService().getString("device_id", null) != null));

        LoginFormBinding form = login.binding;
        form.inputOne.getValueInput().setText("pia@example.com");
        form.inputTwo.getValueInput().setText("secret-pass1");
        form.button.performClick();
        assertEquals("/app/main", host.awaitRoute());
        String uid = CameraSetup.api().getUserInfo().execute().body().getUsers_id();
        // The alias is RetrofitInitContext.userPrefix joined to the user id the cloud reports for
        // this account, and it is the only alias bound.
        assertEquals(Collections.singleton(RetrofitInitContext.userPrefix + uid), aliases());

        // dialogItem on AccountActivity logs out, which routes back to login and unbinds the
        // alias.
        host.start(AccountActivity.class, null).get().binding.dialogItem.performClick();
        assertEquals("/app/login", host.awaitRoute());
        assertTrue(aliases().isEmpty());
    }

    @Test
    public void skippingLoginBindsNoAlias() {
        LoginActivity login = agreeToPrivacy();
        assertTrue(Screen.until(() -> pushService().getString("device_id", null) != null));
        // The first right toolbar text skips login and still routes to main.
        login.binding.toolbar.getRightText1().performClick();
        assertEquals("/app/main", host.awaitRoute());
        assertTrue(aliases().isEmpty());
    }

    @Test
    public void notificationOpenedBeforeMainIsUpOpensItsMessageOnceMainIsUp() throws Exception {
        host.signIn("max@example.com");
        host.markDownloaded();
        // The signed-in user's first site message supplies the msgID the notification carries.
        String msgId = CameraSetup.api().getSiteMsg().execute().body().getList().get(0).getMsgID();
        host.app.sendBroadcast(new Intent(MessageReceiver.ACTION_NOTIFICATION_OPENED).setPackage(host.app.getPackageName())
                .putExtra("title", "New video").putExtra("extraMap", "{\"msgID\":\"" + msgId + "\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        // The broadcast is limited to this package; with MainActivity not yet up, opening the
        // notification must start nothing.
        assertNull(shadowOf(host.app).getNextStartedActivity());

        // the push service opens the app: splash, then main, which opens the message
        assertEquals("/app/main", host.launch(SplashActivity.class));
        host.start(MainActivity.class, host.lastStarted);
        assertEquals("/app/web", host.awaitRoute());
        assertEquals(msgId, host.lastStarted.getStringExtra("extra_msg"));

        // A second MainActivity starts nothing, so the pending message is opened only once.
        host.start(MainActivity.class, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(host.app).getNextStartedActivity());
    }

    @Test
    public void vendorPopupStartsTheAppWhenMainIsNotUp() {
        Intent notice = new Intent(host.app, PopupPushActivity.class).putExtra("title", "New video").putExtra("extraMap", "{\"msgID\":\"7\"}");
        // With main not running, the popup activity routes to splash and then finishes itself.
        PopupPushActivity popup = host.start(PopupPushActivity.class, notice).get();
        assertEquals("/app/splash", host.awaitRoute());
        assertTrue(Screen.until(popup::isFinishing));
    }

    @Test
    public void agreeingCreatesTheDefaultNotificationChannel() {
        agreeToPrivacy();
        NotificationManager notifications = host.app.getSystemService(NotificationManager.class);
        // The channel appears in the background after consent, so the test polls for it by id; its
        // name must match the system_default_channel string.
        assertTrue(Screen.until(() -> notifications.getNotificationChannel("Heytap PUSH") != null));
        NotificationChannel channel = notifications.getNotificationChannel("Heytap PUSH");
        assertEquals(host.app.getString(R.string.system_default_channel), channel.getName().toString());
    }
}
