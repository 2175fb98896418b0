/*
 * Builds one Retrofit service per interface and stores it in a static map that getService reads,
 * so register must run for a class before any getService call for it. Each client gets fixed
 * timeouts and a DNS lookup capped at 3 seconds. A network interceptor adds the provider's headers
 * and a lang query parameter. An application interceptor turns every non-200 status into an
 * IOException, and on 403 clears the stored user and opens the login route when a token was saved.
 * Response bodies go through the provider's parseJson with a Gson adapter, and request bodies are
 * written as JSON by Gson.
 */
package app.http;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.UserKey;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.startup.GContextInitializer;
import app.startup.LocaleProvider;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit与暴露接口工厂类
 */
public final class RetrofitManager {

    /**
     * Keyed by the service interface; registering the same class again replaces the earlier
     * instance.
     */
    public static final HashMap<Class, Object> retrofitServices = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        Object service = retrofitServices.get(clazz);
        if (service == null) {
            throw new RuntimeException("MSRetrofit2 "
                    + clazz.getName() + " not found, have you register it? \n" +
                    "look ->public static <T> void addRetrofit2Provider(Class<T> clazz, final Retrofit2Provider provider)");
        }
        // Unchecked cast; the value is whatever retrofit.create produced for this class in
        // register.
        return (T) service;
    }

    public static <T> void register(final Class<T> clazz, final Retrofit2Provider provider) {

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // 超时时间固定：连接 3 秒，读写 5 秒
        provider.applyConnectTimeout();
        clientBuilder.connectTimeout(3L, TimeUnit.SECONDS);
        provider.applyReadTimeout();
        clientBuilder.readTimeout(5L, TimeUnit.SECONDS);
        provider.applyWriteTimeout();
        clientBuilder.writeTimeout(5L, TimeUnit.SECONDS);
        provider.applyConnectTimeout();
        // Name resolution gets its own 3-second limit through TimeoutDns, separate from the
        // connect timeout.
        clientBuilder.dns(new TimeoutDns(3L));
        //HTTP REQUEST HEAD  公共头部代码，如app信息等
        Interceptor headerInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request originalRequest = chain.request();
                Request.Builder builder = originalRequest.newBuilder();
                // The headers are fetched again for every request, so later changes in what the
                // provider returns take effect without registering again; entries with null values
                // are skipped.
                HashMap headers = provider.getHeaders();
                for (String key : (Set<String>)headers.keySet()) {
                    String value = (String) headers.get(key);
                    if (value != null) {
                        builder.header(key, value);
                    }
                }
                HttpUrl url = originalRequest.url();
                String s = url.toString();
                // 局域网地址和已带参数的地址不追加语言参数
                if (!s.startsWith("http://192.168") && !s.contains("?")) {
                    builder.url(url + "?lang=" + LocaleProvider.getLanguage());
                }

                Request request = builder.build();
                return chain.proceed(request);
            }
        };
        // As a network interceptor it runs for each request OkHttp actually sends, including those
        // made while following redirects.
        clientBuilder.addNetworkInterceptor(headerInterceptor);

        // HTTP STATUS HANDLE
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Response response = chain.proceed(request);

                // Only exactly 200 passes, so any other status, including other 2xx codes, reaches
                // callers through Retrofit's failure path as this IOException.
                if (response.code() == 200) {
                    return response;
                }
                if (response.code() == 403) {
                    // The session reset and login navigation happen only while a token is stored,
                    // so further 403s after the clear do not reopen the login screen.
                    if (!TextUtils.isEmpty(AppKvStore.getUser(UserKey.TOKEN))) {
                        AppKvStore.clearUserData();
                        ARouter.getInstance().build("/app/login").navigation();
                    }
                }
                // Closed before throwing so the unread body does not hold the connection.
                response.close();
                throw new IOException(GContextInitializer.getString(2131886451));
            }
        };
        // As an application interceptor it runs once per call, on the final response after
        // redirects.
        clientBuilder.addInterceptor(interceptor);

        final Gson gson = new Gson();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(provider.getBaseUrl())
                .addConverterFactory(new Converter.Factory() {
                    @Override
                    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
                        // The adapter is resolved once per method return type; the provider
                        // decides how the raw JSON string is mapped onto it.
                        final TypeAdapter<?> adapter = gson.getAdapter(com.google.gson.reflect.TypeToken.get(type));
                        return new retrofit2.Converter() {
                            @Override
                            public Object convert(Object value)
                                    throws IOException {
                                ResponseBody body = (ResponseBody) value;
                                try {
                                    // The whole body is read into a string first. A JSONException
                                    // from parseJson is turned into an IOException with a
                                    // localized message, while an IOException from parseJson
                                    // propagates as it is.
                                    String data = body.string();
                                    Object instance = provider.parseJson(adapter, data);
                                    body.close();
                                    return instance;
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    throw new IOException(GContextInitializer.getString(2131886451));
                                }
                            }
                        };
                    }

                    @Override
                    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] annotations, Annotation[] methodAnnotations, Retrofit retrofit) {
                        return new Converter() {
                            @Override
                            public RequestBody convert(Object value) throws IOException {
                                // Every request body is sent as UTF-8 JSON produced by Gson,
                                // whatever the declared parameter type.
                                return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(value));
                            }
                        };
                    }

                })
                .client(clientBuilder.build())
                .build();

        // retrofit.create builds the proxy here; if clazz is not an interface, Retrofit throws and
        // nothing is stored.
        retrofitServices.put(clazz, retrofit.create(clazz));
    }

    /**
     * Supplies the base URL, headers and JSON parsing for one service. register calls the three
     * apply methods, but their effects do not change the timeout values.
     */
    public static abstract class Retrofit2Provider {
        public abstract String getBaseUrl();

        public abstract HashMap getHeaders();

        public abstract Object parseJson(TypeAdapter<?> adapter, String json) throws IOException, JSONException;

        public abstract void applyConnectTimeout();

        public abstract void applyReadTimeout();

        public abstract void applyWriteTimeout();

    }
}
