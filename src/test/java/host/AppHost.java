// Host side of the app under Robolectric (tests and StartApp): points the running app at a cloud stand-in, starts a screen, follows ARouter's routes and reads what a screen shows.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$app;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mmkv.MMKV;
import com.valterix.common.component.BaseActivity;
import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.ConfigKey;
import com.valterix.common.mmkv.UserKey;
import com.valterix.common.util.HiScheduler;
import com.valterix.config.Api;
import com.valterix.entity.LoginEntity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.http.RetrofitManager;
import app.startup.GContextInitializer;
import app.startup.RetrofitInitContext;
import cloud.CloudServer;
import sun.misc.Unsafe;

public final class AppHost {
    public final Application app = RuntimeEnvironment.getApplication();
    public final CloudServer cloud;

    /**
     * Robolectric has already started the Application; like the developer screen's server switch,
     * this stores ENV_TYPE and sets the app's services up again, before any screen runs.
     */
    public AppHost(CloudServer cloud) {
        this.cloud = cloud;
        // Static state outlives a Robolectric Application: start from a fresh install, with ARouter
        // set up again for this Application. Debug mode also shows a lost route as a toast.
        ARouter.openDebug();
        close();
        new GContextInitializer().init(app);
        AppKvStore.setConfig(ConfigKey.ENV_TYPE, cloud.baseUrl());
        RetrofitManager.retrofitServices.clear();
        retrofitOnAndroid();
        RetrofitInitContext.instance.init(app);
    }

    /**
     * Retrofit picks its Android platform (callbacks on the main thread) only when java.vm.name is
     * "Dalvik", which a JVM cannot pretend; without it, the app's callbacks would touch views from
     * OkHttp's threads. Sets the platform every Retrofit built from now on uses to Android's.
     */
    private static void retrofitOnAndroid() {
        try {
            Field platform = Class.forName("retrofit2.Platform").getDeclaredField("PLATFORM");
            Constructor<?> android = Class.forName("retrofit2.Platform$Android").getDeclaredConstructor();
            android.setAccessible(true);
            Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            Unsafe unsafe = (Unsafe) theUnsafe.get(null);
            unsafe.putObject(unsafe.staticFieldBase(platform), unsafe.staticFieldOffset(platform), android.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Registers a user at the cloud and signs in through the app's Api, storing the login as the login screen does. */
    public void signIn(String email) throws IOException {
        register(email, "secret-pass1");
        LoginEntity login = RetrofitManager.getService(Api.class).userLogin(email, "secret-pass1", "androidApp", "1.0").execute().body();
        login.save(email);
    }

    /** Registers a user at the cloud through the app's Api, with the code the cloud mailed. */
    public void register(String email, String password) throws IOException {
        Api api = RetrofitManager.getService(Api.class);
        api.emailVerify("register", email).execute();
        api.userRegister(email, cloud.lastEmailCode(email), password).execute();
    }

    /** Puts every firmware package and web UI asset that the cloud lists where the app keeps downloads. */
    public void markDownloaded() throws IOException {
        JsonObject firmware = get("/api/firmware").getAsJsonObject("data");
        for (String batch : firmware.keySet()) {
            if (firmware.get(batch).isJsonObject()) {
                File pkg = new File(app.getFilesDir(), "firmware/" + batch + "/" + firmware.getAsJsonObject(batch).get("firmware").getAsString() + ".pkg");
                pkg.getParentFile().mkdirs();
                pkg.createNewFile();
            }
        }
        for (JsonElement asset : get("/api/WebUIAsset").getAsJsonArray("list")) {
            new File(app.getFilesDir(), "asset/" + asset.getAsJsonObject().get("assetVersion").getAsString()).mkdirs();
        }
    }

    /** The cloud's JSON answer at that path, asked with the stored login's token when there is one, as the app asks. */
    public JsonObject get(String path) throws IOException {
        URLConnection get = new URL(cloud.baseUrl() + path).openConnection();
        String token = AppKvStore.getUser(UserKey.TOKEN);
        if (token != null) get.setRequestProperty("token", token);
        try (InputStream in = get.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Starts the screen as Android would and runs the app until it opens another route (or 10 s pass); returns that route. */
    public String launch(Class<? extends Activity> screen) {
        start(screen, new Intent(app, screen));
        return awaitRoute();
    }

    /** The screens started through this host, oldest first; close() ends them. */
    public final List<ActivityController<?>> screens = new ArrayList<>();

    /** Starts the screen as Android does (created, started, resumed), with the intent (null: the default one). */
    public <T extends Activity> ActivityController<T> start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller;
    }

    public String awaitRoute() {
        lastStarted = null;
        String[] route = {null};
        Screen.until(() -> (route[0] = nextRoute()) != null);
        return route[0];
    }

    /** The activity started by the last route, or null when ARouter had no screen for it. */
    public Intent lastStarted;

    /** The route of the activity the app started last, or the route ARouter had no screen for. */
    private String nextRoute() {
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next != null) {
            lastStarted = next;
            Map<String, RouteMeta> routes = new HashMap<>();
            new ARouter$$Group$$app().loadInto(routes);
            for (Map.Entry<String, RouteMeta> route : routes.entrySet()) {
                if (route.getValue().getDestination().getName().equals(next.getComponent().getClassName())) {
                    return route.getKey();
                }
            }
            return next.getComponent().getClassName();
        }
        Matcher lost = Pattern.compile("Path = \\[(.*?)]").matcher(String.valueOf(ShadowToast.getTextOfLatestToast()));
        return lost.find() ? lost.group(1) : null;
    }

    /** The texts a user sees on the activity's window. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * Ends the screens this host started, newest first, as Android does when they go; their
     * presenters detach, which stops their pollers and drops late answers. Then lets the work still
     * in flight finish on this Application, and resets what outlives a Robolectric Application in
     * static fields: ARouter (debug mode only), the key-value stores and the open screens.
     */
    public void close() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).close();
            // As Android does when an activity goes, the windows it left open (dialogs) go with it.
            WindowManagerGlobal.getInstance().closeAll(screens.get(i).get().getActivityToken(), null, null);
        }
        screens.clear();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 30_000;
        for (int quiet = 0; quiet < 2; quiet = settled() && main.isIdle() ? quiet + 1 : 0) {
            if (System.currentTimeMillis() > end) {
                throw new IllegalStateException("the app's background work did not end");
            }
            main.idle();
            Screen.pause(20);
        }
        ARouter.getInstance().destroy();
        for (MMKV store : new MMKV[]{AppKvStore.userStore, AppKvStore.configStore, AppKvStore.cameraStore, AppKvStore.tokenStore, AppKvStore.firmwareStore, AppKvStore.optStore}) {
            store.clear();
        }
        BaseActivity.activeActivities.clear();
        BaseActivity.startedCount = 0;
    }

    /** No task runs on the app's pools and no OkHttp call is under way (OkHttp names its thread after the call it runs). */
    public static boolean settled() {
        for (ExecutorService pool : new ExecutorService[]{HiScheduler.IO, HiScheduler.TUTK}) {
            if (((ThreadPoolExecutor) pool).getActiveCount() > 0) {
                return false;
            }
        }
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("OkHttp http")) {
                return false;
            }
        }
        return true;
    }
}
