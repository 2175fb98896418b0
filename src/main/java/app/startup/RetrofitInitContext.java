package app.startup;

import android.app.Application;

import com.google.gson.TypeAdapter;
import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.ConfigKey;
import com.valterix.common.mmkv.UserKey;
import com.valterix.config.ATL3500;
import com.valterix.config.Api;
import com.valterix.config.Res;

import java.io.IOException;
import java.util.HashMap;

import app.http.RetrofitManager;

/**
 * Picks the server base URLs from ConfigKey.ENV_TYPE ("release" or unset, "beta", "develop", or a
 * server URL itself) and registers Api, Res and ATL3500. Every request carries the login token.
 */
public final class RetrofitInitContext implements Initializer {
    public static final RetrofitInitContext instance = new RetrofitInitContext();

    // Stored without a trailing slash; callers append "/api/..." and "/baidupan".
    public static String baseUrl;
    public static String resBaseUrl;
    public static String userBaseUrl;
    // Prefix of the push alias bound to the user id.
    public static String userPrefix;

    public String token;

    @Override
    public String getName() {
        return "RetrofitInitContext";
    }

    @Override
    public void init(Application self) {
        String env = AppKvStore.getConfig(ConfigKey.ENV_TYPE);
        if (env != null && env.startsWith("http")) {
            baseUrl = env;
            userPrefix = "local_";
        } else if ("beta".equals(env)) {
            baseUrl = "https://beta.vendor.example";
            userPrefix = "beta_";
        } else if ("develop".equals(env)) {
            baseUrl = "https://develop.vendor.example";
            userPrefix = "develop_";
        } else {
            baseUrl = "https://vendor.example";
            userPrefix = "";
        }
        resBaseUrl = baseUrl;
        userBaseUrl = baseUrl;
        token = AppKvStore.getUser(UserKey.TOKEN);
        RetrofitManager.register(Api.class, new Provider(baseUrl));
        RetrofitManager.register(Res.class, new Provider(resBaseUrl));
        // The camera's own API on its access point; URLs starting "http://192.168" get no ?lang=.
        RetrofitManager.register(ATL3500.class, new Provider("http://192.168.1.1"));
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void update(String token) {
        setToken(token);
    }

    final class Provider extends RetrofitManager.Retrofit2Provider {
        final String url;

        Provider(String url) {
            this.url = url;
        }

        @Override
        public String getBaseUrl() {
            return url;
        }

        @Override
        public HashMap getHeaders() {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("token", token);
            return headers;
        }

        @Override
        public Object parseJson(TypeAdapter<?> adapter, String json) throws IOException {
            return adapter.fromJson(json);
        }

        @Override
        public void applyConnectTimeout() {
        }

        @Override
        public void applyReadTimeout() {
        }

        @Override
        public void applyWriteTimeout() {
        }
    }
}
