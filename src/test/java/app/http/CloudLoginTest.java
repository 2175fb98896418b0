/*
 * Checks the app's Retrofit setup and ApiCallback against a local cloud server with no screens,
 * under a bare Application. setUp initializes MMKV, points the stored environment at the server's
 * base URL, and builds the Api service through RetrofitInitContext and RetrofitManager. register
 * requests an email code, reads it back from the server and registers with it. deliver enqueues a
 * call, idles the main looper until a callback fires, and returns the body or the error, so tests
 * can assert on both paths.
 */
package app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.tencent.mmkv.MMKV;
import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.ConfigKey;
import com.valterix.common.mmkv.UserKey;
import com.valterix.config.Api;
import com.valterix.entity.AddCameraEntity;
import com.valterix.entity.AddCameraListEntity;
import com.valterix.entity.BaseEntity;
import com.valterix.entity.CameraEntity;
import com.valterix.entity.CameraListEntity;
import com.valterix.entity.LoginEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.startup.RetrofitInitContext;
import cloud.CloudServer;
import retrofit2.Call;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CloudLoginTest {
    private CloudServer server;
    private Api api;

    @Before
    public void pointAppAtStandIn() {
        Application app = RuntimeEnvironment.getApplication();
        server = CloudServer.start(0);
        // MMKV is initialized first because AppKvStore keeps its values in it.
        MMKV.initialize(app);
        // ENV_TYPE is set before init so the client is built against this server's base URL.
        AppKvStore.setConfig(ConfigKey.ENV_TYPE, server.baseUrl());
        RetrofitInitContext.instance.init(app);
        api = RetrofitManager.getService(Api.class);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void registeredUserLogsInAndReadsCameraList() throws Exception {
        String email = register("ann@example.com", "pass-123");
        LoginEntity login = (LoginEntity) deliver(api.userLogin(email, "pass-123", "androidApp", "2.2"));
        // save stores the returned token under UserKey.TOKEN, which the next assert reads back.
        login.save(email);
        assertEquals(login.getToken(), AppKvStore.getUser(UserKey.TOKEN));

        // addCamera takes a list; its single entry binds serial F1230001 to this account.
        deliver(api.addCamera(new AddCameraListEntity(Collections.singletonList(
                new AddCameraEntity("F1230001", "key-1", "1.0.5", "1700000000")))));
        CameraListEntity list = (CameraListEntity) deliver(api.getCameraList());
        CameraEntity camera = list.getCamera_list().get(0);
        assertEquals("F1230001", camera.getSn());
        // The model was not part of the add request, so the server supplied it.
        assertEquals("ATL3500", camera.getModel());
    }

    @Test
    public void wrongPasswordReachesErrorPathWithServerMessage() throws Exception {
        String email = register("bob@example.com", "right-pass");
        Object result = deliver(api.userLogin(email, "wrong-pass", "androidApp", "2.2"));
        // A refused login reaches onError as an IOException whose message is the server's text.
        assertTrue(result instanceof IOException);
        assertEquals("wrong password", ((IOException) result).getMessage());
    }

    private String register(String email, String password) throws Exception {
        deliver(api.emailVerify("register", email));
        // lastEmailCode reads the code the server issued, so registering needs no mailbox.
        BaseEntity reply = (BaseEntity) deliver(api.userRegister(email, server.lastEmailCode(email), password));
        assertEquals("200", reply.getCode());
        return email;
    }

    /** Runs the call through ApiCallback; returns what onSuccess got, or onError's exception. */
    private static <T> Object deliver(Call<T> call) throws InterruptedException {
        // A one-slot array lets the anonymous callback hand its result out.
        Object[] out = new Object[1];
        CountDownLatch done = new CountDownLatch(1);
        call.enqueue(new ApiCallback<T>(null) {
            @Override
            public void onSuccess(T t) {
                out[0] = t;
                done.countDown();
            }

            @Override
            public void onError(IOException e, T data) {
                out[0] = e;
                done.countDown();
            }
        });
        // The callback arrives through the main looper, which Robolectric runs only when idled.
        // The loop waits 20 ms and idles, up to 500 times (about 10 s); if nothing arrives, null
        // is returned.
        for (int i = 0; i < 500 && !done.await(20, TimeUnit.MILLISECONDS); i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return out[0];
    }
}
