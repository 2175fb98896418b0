/*
 * Tests the message list and the message detail page for a signed-in user against a local
 * CloudServer. messages() and readStatuses() read the list and each message's read flag straight
 * from the server, so the tests can check what the screens changed there. One test opens a
 * message, which marks it read, then uses read-all. The other routes to the web screen with a
 * message ID and checks the HTML it renders.
 */
package com.valterix.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valterix.app.WebViewActivity;
import com.valterix.config.Api;
import com.valterix.entity.MessageEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.http.RetrofitManager;
import cloud.CloudServer;
import host.AppHost;
import host.Screen;

/** Messages: the list, opening one, marking one and all read, and the detail page, against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {
    private CloudServer cloud;
    private AppHost host;
    private Api api;

    @Before
    public void setUp() throws Exception {
        cloud = CloudServer.start(0);
        host = new AppHost(cloud);
        host.signIn("lea@example.com");
        api = RetrofitManager.getService(Api.class);
    }

    @After
    public void tearDown() {
        host.close();
        cloud.stop();
    }

    private List<MessageEntity> messages() throws IOException {
        return api.getSiteMsg().execute().body().getList();
    }

    /**
     * Gives the read flags in server order, where 1 means read and 0 unread. An IOException
     * becomes an AssertionError so this can be polled inside Screen.until.
     */
    private List<Integer> readStatuses() {
        List<Integer> read = new ArrayList<>();
        try {
            for (MessageEntity message : messages()) {
                read.add(message.getReadStatus());
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return read;
    }

    @Test
    public void openingOneMarksItReadThenReadAllMarksTheRest() throws Exception {
        ARouter.getInstance().build("/app/message").navigation();
        assertEquals("/app/message", host.awaitRoute());
        MessageActivity screen = host.start(MessageActivity.class, host.lastStarted).get();
        RecyclerView list = screen.binding.listView;
        // The server holds two messages, shown as Welcome and Privacy policy in that order.
        assertTrue(Screen.until(() -> list.getChildCount() == 2));
        assertTrue(AppHost.visibleTexts(screen).containsAll(Arrays.asList("Welcome", "Privacy policy")));

        list.getChildAt(0).performClick();
        assertEquals("/app/web", host.awaitRoute());
        String page = cloud.baseUrl() + "/pages/welcome.html";
        assertEquals(page, host.lastStarted.getStringExtra("extra_url"));
        // Opening the first message marks only that one read, so the flags become [1, 0].
        assertTrue(Screen.until(() -> readStatuses().equals(Arrays.asList(1, 0))));
        WebViewActivity web = host.start(WebViewActivity.class, host.lastStarted).get();
        assertEquals(page, shadowOf(web.binding.webView).getLastLoadedUrl());

        // The toolbar's right text is the read-all action.
        screen.binding.toolbar.getRightText1().performClick();
        assertTrue(Screen.until(() -> readStatuses().equals(Arrays.asList(1, 1))));
        // the list is loaded again and read rows are dimmed
        assertTrue(Screen.until(() -> list.getChildCount() == 2 && list.getChildAt(1).getAlpha() == 0.8f));
    }

    @Test
    public void detailPageShowsTheMessageItLoads() throws Exception {
        // Routes with extra_msg, a message ID, instead of extra_url, so the web screen loads the
        // message itself and renders it with loadDataWithBaseURL.
        ARouter.getInstance().build("/app/web").withString("extra_msg", messages().get(1).getMsgID()).navigation();
        assertEquals("/app/web", host.awaitRoute());
        WebViewActivity web = host.start(WebViewActivity.class, host.lastStarted).get();
        ShadowWebView page = shadowOf(web.binding.webView);
        assertTrue(Screen.until(() -> page.getLastLoadDataWithBaseURL() != null));
        // The rendered HTML contains the link to the privacy page on the server.
        assertTrue(page.getLastLoadDataWithBaseURL().data.contains(cloud.baseUrl() + "/pages/privacy.html"));
    }
}
