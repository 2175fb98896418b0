/*
 * Tests the developer settings screen and two screens that are opened only by route. The first
 * test reaches DevelopActivity by tapping the login title seven times. It then switches the server
 * environment, checking the effect with apiUrl(), which reads the base URL the Retrofit services
 * now build requests with. Next it sets and clears a mock location, then edits
 * DEVICE_DISCOVER_TIME in the stored-options list, which row() finds by its title. The second test
 * opens Mercury and Example directly through ARouter.
 */
package com.valterix.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valterix.app.example.ExampleActivity;
import com.valterix.app.login.LoginActivity;
import com.valterix.app.mercury.MercuryActivity;
import com.valterix.cam3.R;
import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.ConfigKey;
import com.valterix.common.mmkv.OptKey;
import com.valterix.config.Api;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.http.RetrofitManager;
import app.ui.binding.ListPageBinding;
import cloud.CloudServer;
import host.AppHost;
import host.Screen;

/** Developer settings (server, mock location, stored options) and the screens nothing else opens. */
@RunWith(RobolectricTestRunner.class)
public class DevelopActivityTest {
    private CloudServer cloud;
    private AppHost host;

    @Before
    public void setUp() {
        cloud = CloudServer.start(0);
        host = new AppHost(cloud);
    }

    @After
    public void tearDown() {
        host.close();
        cloud.stop();
    }

    private static String apiUrl() {
        // The getSiteMsg call is only built, never executed; its request URL shows which base URL
        // the services currently use.
        return RetrofitManager.getService(Api.class).getSiteMsg().request().url().toString();
    }

    /** The stored options' row of the discovery timeout. */
    private static View row(RecyclerView options) {
        // Only rows the RecyclerView has laid out are searched; null means the option's row is not
        // among them yet, and callers poll until it is.
        for (int i = 0; i < options.getChildCount(); i++) {
            View row = options.getChildAt(i);
            // A row is matched when its title equals the key's toString.
            if (OptKey.DEVICE_DISCOVER_TIME.toString().equals(((TextView) row.findViewById(R.id.tv_message_title)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void switchesServerSetsMockLocationAndEditsAStoredOption() {
        // Stored before the screen opens, so the option's edit dialog later shows "200" as its
        // current value.
        AppKvStore.setOpt(OptKey.DEVICE_DISCOVER_TIME, "200");
        // seven quick taps on the login screen's title open the developer settings
        LoginActivity login = host.start(LoginActivity.class, null).get();
        for (int tap = 0; tap < 7; tap++) {
            login.binding.toolbar.getTitleText().performClick();
        }
        assertEquals("/app/develop", host.awaitRoute());
        DevelopActivity screen = host.start(DevelopActivity.class, host.lastStarted).get();
        ListPageBinding view = screen.binding;

        // At first the services point at the local server.
        assertTrue(apiUrl().startsWith(cloud.baseUrl()));
        view.tileTwo.performClick();
        assertTrue(AppHost.visibleTexts(screen).containsAll(List.of("服务器环境", "生产环境", "开发环境")));
        Screen.tap(screen, "beta环境");
        // After a choice, rightLayout becomes INVISIBLE and the choice is stored under ENV_TYPE as
        // "beta".
        assertEquals(View.INVISIBLE, view.rightLayout.getVisibility());
        assertEquals("beta", AppKvStore.getConfig(ConfigKey.ENV_TYPE));
        // the services are set up again, so the next call goes to the beta server
        assertTrue(apiUrl().startsWith("https://beta.vendor.example/"));
        view.labelSix.performClick();
        assertTrue(apiUrl().startsWith("https://vendor.example/"));

        view.tileOne.performClick();
        assertTrue(AppHost.visibleTexts(screen).containsAll(List.of("模拟定位", "其他")));
        Screen.tap(screen, "中国");
        assertEquals("中国", view.tileOne.getRightText().getText().toString());
        // Choosing that entry stores its coordinate string in MOCK_LOCATION; choosing the off
        // entry below stores an empty string.
        assertEquals("22.547,114.085947", AppKvStore.getOpt(OptKey.MOCK_LOCATION));
        view.tileOne.performClick();
        Screen.tap(screen, "关闭");
        assertEquals("", AppKvStore.getOpt(OptKey.MOCK_LOCATION));

        RecyclerView options = view.listView;
        assertTrue(Screen.until(() -> row(options) != null));
        row(options).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText value = dialog.findViewById(R.id.et_content);
        // The edit dialog is prefilled with the stored value.
        assertEquals("200", value.getText().toString());
        value.setText("500");
        dialog.findViewById(R.id.text_confirm).performClick();
        assertEquals("500", AppKvStore.getOpt(OptKey.DEVICE_DISCOVER_TIME));
        // The row's right-hand text updates to the new value once the list refreshes.
        assertTrue(Screen.until(() -> "500".equals(((TextView) row(options).findViewById(R.id.iv_mine_setting_switch)).getText().toString())));
    }

    @Test
    public void mercuryAndExampleScreensOpenByRoute() {
        ARouter.getInstance().build("/app/mercury").navigation();
        assertEquals("/app/mercury", host.awaitRoute());
        MercuryActivity mercury = host.start(MercuryActivity.class, host.lastStarted).get();
        // MercuryActivity fills its list with 50 items.
        assertEquals(50, mercury.items.size());
        ARouter.getInstance().build("/app/example").navigation();
        assertEquals("/app/example", host.awaitRoute());
        // isShown is true only when the root view is attached and visible.
        assertTrue(host.start(ExampleActivity.class, host.lastStarted).get().binding.getRoot().isShown());
    }
}
