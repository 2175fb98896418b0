/*
 * Checks the notification settings screen for a signed-in account against a CloudServer. The test
 * opens the screen by its ARouter route and waits until the settings have loaded. It then taps
 * rows and polls the server's saved selection through the app's Api, using saved(), until each
 * change arrives. A second open confirms that the screen redraws from what was saved. checked()
 * reads a row's state from the drawable resource its icon was created from.
 */
package com.valterix.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valterix.cam3.R;
import com.valterix.config.Api;
import com.valterix.entity.NotificationSelectedEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import app.http.RetrofitManager;
import cloud.CloudServer;
import host.AppHost;
import host.Screen;

/** Notification settings: loaded from the cloud stand-in, toggled, saved and shown again. */
@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {
    private CloudServer cloud;
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        cloud = CloudServer.start(0);
        host = new AppHost(cloud);
        host.signIn("ida@example.com");
    }

    @After
    public void tearDown() {
        host.close();
        cloud.stop();
    }

    private static NotificationSelectedEntity saved() throws IOException {
        // This is a blocking execute() on the test thread, with the same Retrofit service the app
        // uses, so it reads what the server stored.
        return RetrofitManager.getService(Api.class).getNotifySetting().execute().body().getSelected();
    }

    private static boolean checked(ImageView icon) {
        // Only ic_select_enable counts as checked, and any other drawable reads as unchecked.
        return shadowOf(icon.getDrawable()).getCreatedFromResId() == R.mipmap.ic_select_enable;
    }

    private NotificationActivity open() {
        ARouter.getInstance().build("/app/notification").navigation();
        assertEquals("/app/notification", host.awaitRoute());
        // Robolectric records the started intent without running it, so the screen is built from
        // that intent here.
        NotificationActivity screen = host.start(NotificationActivity.class, host.lastStarted).get();
        // The content layout becomes visible only once the settings have loaded, so the caller's
        // assertions see server data.
        assertTrue(Screen.until(() -> screen.binding.contentLayout.getVisibility() == View.VISIBLE));
        return screen;
    }

    @Test
    public void togglesAreSavedAndShownAgain() throws Exception {
        NotificationActivity screen = open();
        assertEquals("Camera comes online", screen.binding.onlineText.getText().toString());
        assertEquals("Email", screen.binding.emailText.getText().toString());
        // These are the server's defaults for a new account: online is checked and email is not.
        assertTrue(checked(screen.binding.onlineIcon));
        assertFalse(checked(screen.binding.emailIcon));

        screen.binding.onlineRow.performClick();
        // Saving happens in the background, so the server is polled. IOException is rethrown as an
        // error because the lambda cannot throw checked exceptions.
        assertTrue(Screen.until(() -> {
            try {
                return !saved().getEvent().contains("online");
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }));
        screen.binding.emailRow.performClick();
        assertTrue(Screen.until(() -> {
            try {
                return saved().getNotify().contains("email");
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }));
        // The offline event, which was never tapped, survives both saves.
        assertTrue(saved().getEvent().contains("offline"));

        // This is a new screen instance, so its icons come only from the reloaded settings.
        NotificationActivity again = open();
        assertFalse(checked(again.binding.onlineIcon));
        assertTrue(checked(again.binding.offlineIcon));
        assertTrue(checked(again.binding.emailIcon));
    }
}
