package app.http;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.UserKey;
import com.google.gson.h_2;
import com.google.gson.t_2;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.startup.GContextInitializer;
import app.startup.LocaleProvider;

import okhttp3.a0_2;
import okhttp3.b0_2;
import okhttp3.c0_2;
import okhttp3.d0_2;
import okhttp3.internal.Util;
import okhttp3.u_2;
import okhttp3.v_2;
import okhttp3.w_2;
import okhttp3.y_2;

import org.json.JSONException;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit与暴露接口工厂类
 */
public final class RetrofitManager {

    /**
     * Keyed by service interface. Registering the same class again replaces the earlier instance.
     */
    public static final HashMap<Class, Object> retrofitServices = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        // Services are never created here on demand. An unregistered class throws instead of
        // returning null.
        Object service = retrofitServices.get(clazz);
        if (service == null) {
            throw new RuntimeException("MSRetrofit2 "
                    + clazz.getName() + " not found, have you register it? \n" +
                    "look ->public static <T> void addRetrofit2Provider(Class<T> clazz, final Retrofit2Provider provider)");
        }
        return (T) service;
    }

    /**
     * Builds a separate client and Retrofit instance per service, so each provider keeps its own
     * base URL, headers and parser.
     */
    public static <T> void register(final Class<T> clazz, final Retrofit2Provider provider) {

        y_2.b_2 clientBuilder = new y_2.b_2();
        // 超时时间固定：连接 3 秒，读写 5 秒
        provider.applyConnectTimeout();
        clientBuilder.x = Util.checkDuration("timeout", 3L, TimeUnit.SECONDS);
        provider.applyReadTimeout();
        clientBuilder.y = Util.checkDuration("timeout", 5L, TimeUnit.SECONDS);
        provider.applyWriteTimeout();
        clientBuilder.z = Util.checkDuration("timeout", 5L, TimeUnit.SECONDS);
        provider.applyConnectTimeout();
        // TimeoutDns(3L) caps each host lookup at 3 seconds, in addition to the fixed timeouts
        // above.
        clientBuilder.s = new TimeoutDns(3L);
        //HTTP REQUEST HEAD  公共头部代码，如app信息等
        v_2 headerInterceptor = new v_2() {
            @Override
            public c0_2 intercept(a_2 chain) throws IOException {
                a0_2 originalRequest = chain.request();
                a0_2.a_2 builder = new a0_2.a_2(originalRequest);
                // Headers are read from the provider on every request, so changes apply without
                // rebuilding the client. Entries with null values are skipped.
                HashMap headers = provider.getHeaders();
                for (String key : (Set<String>)headers.keySet()) {
                    String value = (String) headers.get(key);
                    if (value != null) {
                        builder.c.d(key, value);
                    }
                }
                u_2 url = originalRequest.a;
                String s = url.i_3;
                // 局域网地址和已带参数的地址不追加语言参数
                if (!s.startsWith("http://192.168") && !s.contains("?")) {
                    builder.d(url + "?lang=" + LocaleProvider.getLanguage());
                }

                a0_2 request = builder.a();
                return chain.proceed(request);
            }
        };
        clientBuilder.f.add(headerInterceptor);

        // HTTP STATUS HANDLE
        v_2 interceptor = new v_2() {
            @Override
            public c0_2 intercept(a_2 chain) throws IOException {
                a0_2 request = chain.request();
                c0_2 response = chain.proceed(request);

                // Any status other than 200 becomes an IOException, so callers never see a non-200
                // response. Through ApiCallback this arrives at onFailure.
                if (response.c == 200) {
                    return response;
                }
                if (response.c == 403) {
                    // The logout and login navigation happen only while a token is stored. A 403
                    // with no token just throws.
                    if (!TextUtils.isEmpty(AppKvStore.getUser(UserKey.TOKEN))) {
                        AppKvStore.clearUserData();
                        ARouter.getInstance().build("/app/login").navigation();
                    }
                }
                throw new IOException(GContextInitializer.getString(2131886451));
            }
        };
        clientBuilder.e.add(interceptor);

        final h_2 gson = new h_2();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(provider.getBaseUrl())
                .addConverterFactory(new Converter.Factory() {
                    @Override
                    public Converter<d0_2, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
                        // The Gson adapter is looked up once per return type and reused for every
                        // response of that type. Parsing itself is delegated to the provider.
                        final t_2<?> adapter = gson.d(com.google.gson.reflect.a_2.get(type));
                        return new retrofit2.Converter() {
                            @Override
                            public Object convert(Object value)
                                    throws IOException {
                                d0_2 body = (d0_2) value;
                                try {
                                    String data = body.string();
                                    Object instance = provider.parseJson(adapter, data);
                                    body.close();
                                    return instance;
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // JSON errors are rethrown as IOException so Retrofit reports
                                    // them as a call failure.
                                    throw new IOException(GContextInitializer.getString(2131886451));
                                }
                            }
                        };
                    }

                    @Override
                    public Converter<?, b0_2> requestBodyConverter(Type type, Annotation[] annotations, Annotation[] methodAnnotations, Retrofit retrofit) {
                        return new Converter() {
                            @Override
                            public b0_2 convert(Object value) throws IOException {
                                // Request bodies are always serialized to JSON with Gson, whatever
                                // the parameter type.
                                return b0_2.create(w_2.b("application/json; charset=utf-8"), gson.g(value));
                            }
                        };
                    }

                })
                .client(new y_2(clientBuilder))
                .build();

        retrofitServices.put(clazz, retrofit.create(clazz));
    }

    public static abstract class Retrofit2Provider {
        public abstract String getBaseUrl();

        public abstract HashMap getHeaders();

        public abstract Object parseJson(t_2<?> adapter, String json) throws IOException, JSONException;

        public abstract void applyConnectTimeout();

        public abstract void applyReadTimeout();

        public abstract void applyWriteTimeout();

    }
}
