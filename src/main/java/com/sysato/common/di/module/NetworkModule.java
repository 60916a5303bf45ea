/*
 * Builds the app's Dagger-provided networking stack: one shared OkHttpClient with cookies, a disk
 * cache and a chain of interceptors, and two qualified Retrofit instances over it, the API one
 * also exposed as ApiService. Application interceptors run in the order added: cache rewrite, auth
 * header, token refresh, then host rewrite. The network interceptors rewrite cache headers again
 * and log bodies. When auth info is stored, a 401 triggers one refresh-token exchange and one
 * replay of the request. The API Retrofit wraps a lenient Gson converter with an empty-body guard,
 * so responses declared as zero bytes decode to null.
 */
package com.sysato.common.di.module;

import android.text.TextUtils;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.sysato.common.base.AppConstants;
import com.sysato.common.base.BaseApplication;
import com.sysato.common.core.bean.UserAuthInfo;
import com.sysato.common.core.api.ApiService;
import com.sysato.common.network.qualifier.ApiRetrofit;
import com.sysato.common.network.qualifier.WeatherRetrofit;
import com.sysato.common.util.AppUtils;
import com.sysato.common.util.GsonUtils;
import com.sysato.common.util.LogUtils;

import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import io.reactivex.android.schedulers.AndroidSchedulers;
import okhttp3.Authenticator;
import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;
import okio.Buffer;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class NetworkModule {


    @Provides
    @Singleton
    ApiService provideApiService(@ApiRetrofit Retrofit retrofit) {
        // Retrofit implements the interface through a proxy, so every ApiService call goes through
        // the @ApiRetrofit instance and the shared client's interceptors.
        return retrofit.create(ApiService.class);
    }

    /**
     * Builds the single client used by both Retrofit instances, so weather calls also pass through
     * the cookie jar, the cache and each interceptor; the auth header is still added only on
     * matching paths.
     */
    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient(OkHttpClient.Builder builder) {

        //添加cookie支持
        PersistentCookieJar cookieJar =
                new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(BaseApplication.getInstance()));

        //设置拦截器
        HttpLoggingInterceptor mLogInterceptor = new HttpLoggingInterceptor(
                new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                        LogUtils.logLong("", message);
                    }
                });
        mLogInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        int cacheSize = 50 * 1024 * 1024; // 50 MiB
        // 50 MiB is 52,428,800 bytes under AppConstants.NET_CACHE_DIR; OkHttp evicts least
        // recently used entries once that size is exceeded.
        Cache mCache = new Cache(new File(AppConstants.NET_CACHE_DIR), cacheSize);

        //设置缓存
        Interceptor REWRITE_CACHE_CONTROL_INTERCEPTOR = new Interceptor() {
            // Registered both as an application and as a network interceptor, so it runs once
            // around the whole call, cache included, and again around the real network exchange;
            // on a cache hit only the application pass runs.
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // Offline, FORCE_CACHE serves any stored entry however stale; if nothing is
                // stored, OkHttp answers with a synthetic 504 instead of using the network.
                if (!AppUtils.isNetworkAvailable()) {
                    request = request.newBuilder()
                            .cacheControl(CacheControl.FORCE_CACHE)
                            .build();
                }
                Response response = chain.proceed(request);


                if (response != null) {
                    if (response.isRedirect()) {
                        return response;
                    }
                }

                // Connectivity is checked again after the call, so this branch can differ from the
                // check made before proceeding.
                if (AppUtils.isNetworkAvailable()) {
                    //有网络时 设置缓存为默认值
                    String cacheControl = "max-age=";
                    // max-age=0 makes a stored response stale at once, so while online each
                    // request goes back to the server instead of being served from the cache.
                    int maxAge = 0;
                    return response.newBuilder()
                            .removeHeader("Pragma")
                            .header("Cache-Control", cacheControl + maxAge)
                            .build();
                } else {
                    //无网络时，设置超时为4周
                    String cacheControl = "max-stale=";
                    int maxStale = 60 * 60 * 24 * 28;
                    return response.newBuilder()
                            .removeHeader("Pragma")
                            .header("Cache-Control", cacheControl + maxStale)
                            .build();
                }

            }
        };

        // Adds the stored auth header only when auth info exists and the encoded path contains
        // /apis/ or /bpapis/ or starts with /user/; e.g. /v2/apis/list matches, /static/user/a.png
        // does not. header() replaces any existing Authorization value.
        Interceptor authInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                BaseApplication application = BaseApplication.getInstance();

                UserAuthInfo userAuthInfo = application.getUserAuthInfo();
                Request request = chain.request();

                //必须重新创建request，才能添加Header
                if (userAuthInfo != null && (
                        request.url().encodedPath().contains("/apis/") ||
                                request.url().encodedPath().startsWith("/user/") ||
                                request.url().encodedPath().contains("/bpapis/")

                )) {
                    Request newRequest = request.newBuilder()
                            .header("Authorization", userAuthInfo.getAuthHeader())
                            .build();
                    return chain.proceed(newRequest);
                }

                return chain.proceed(request);
            }
        };

        //登录商户时，将请求转发到商户的主机
        Interceptor hostInterceptor = new Interceptor() {
            // Leaves the URL mapping to BaseApplication.toTestHost; the identity check rebuilds
            // the request only when a different HttpUrl object comes back. As the last application
            // interceptor, it also rewrites the refresh and replay requests sent by
            // tokenRefreshInterceptor.
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request r = chain.request();
                HttpUrl u = BaseApplication.getInstance().toTestHost(r.url());
                return chain.proceed(u == r.url() ? r : r.newBuilder().url(u).build());
            }
        };

        // On a 401 it exchanges the stored refresh token once and replays the request; a 401 on
        // the replay is returned as is, so it does not loop.
        Interceptor tokenRefreshInterceptor = new Interceptor() {
            // Posted to the Android main thread, so logout and the login prompt run there and not
            // on the OkHttp thread that received the failed refresh.
            private class TokenExpirationHandler implements Runnable {
                private BaseApplication application;

                public TokenExpirationHandler(BaseApplication application) {
                    this.application = application;
                }

                @Override
                public void run() {
                    application.logout();
                    application.showLoginMessage("");
                }
            }

            @Override
            public Response intercept(Chain chain) throws IOException {
                BaseApplication application = BaseApplication.getInstance();
                Request request = chain.request();


                // The request arriving here already carries the Authorization header set by
                // authInterceptor, which runs earlier in the chain.
                Response response = chain.proceed(chain.request());

                if (response.code() == 401) {
                    //现在返回401的可能性有两种：
                    //1，Token过期，需要刷新Token
                    //2，Token无效，需要重新登录
                    UserAuthInfo authInfo = application.getUserAuthInfo();
                    // Without stored auth info there is no refresh token, so the original 401 is
                    // returned and only the login prompt is shown.
                    if (authInfo == null) {
                        application.showLoginMessage("");
                        return response;
                    }

                    // The first response is closed before the chain proceeds again so its body and
                    // connection are released.
                    response.close();
                    FormBody formBody = new FormBody.Builder(StandardCharsets.UTF_8)
                            .add("grant_type", "refresh_token")
                            .add("refresh_token", authInfo.getRefresh_token())
                            .add("client_id", "YOUR_CLIENT_ID")
                            .add("client_secret", "YOUR_CLIENT_SECRET")
                            .build();

                    // The endpoint depends on isLoggedIn, and the form body is encoded as UTF-8.
                    // Because the request is built from the original, its other headers carry
                    // over.
                    Response refreshResponse = chain.proceed(request.newBuilder()
                            .url(application.isLoggedIn() ? "https://www.shop.example/bpapis/oauth/token" : "https://www.shop.example/apis/oauth/token")
                            .post(formBody)
                            .build());

                    if (refreshResponse.code() == 200) {
                        Gson gson = new Gson();
                        // The whole body is read as a string and parsed with a plain Gson, not the
                        // GsonUtils one; the saved info supplies the header for the single replay
                        // below.
                        UserAuthInfo newAuthInfo = gson.fromJson(refreshResponse.body().string(), UserAuthInfo.class);
                        application.saveUserAuthInfo(newAuthInfo);

                        // header() replaces the expired Authorization value instead of adding a
                        // second one.
                        response = chain.proceed(request.newBuilder().header("Authorization", newAuthInfo.getAuthHeader()).build());
                    } else {
                        // Any non-200 refresh result, not only another 401, is handed to the
                        // caller and ends the session.
                        response = refreshResponse;
                        AndroidSchedulers.mainThread().scheduleDirect(new TokenExpirationHandler(application));
                    }
                }

                return response;
            }
        };

        //组装OkHttpClient
        return builder
                .authenticator(Authenticator.NONE)
                .addInterceptor(REWRITE_CACHE_CONTROL_INTERCEPTOR)
                .addInterceptor(authInterceptor)
                .addNetworkInterceptor(REWRITE_CACHE_CONTROL_INTERCEPTOR)
                .addNetworkInterceptor(mLogInterceptor)
                //token自动刷新拦截器
                .addInterceptor(tokenRefreshInterceptor)
                .addInterceptor(hostInterceptor)
                .cache(mCache)
                //设置网络请求超时
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                //设置请求失败，自动重连
                .retryOnConnectionFailure(true)
                .cookieJar(cookieJar)
                .build();
    }


    // Unscoped: each Retrofit gets a builder of its own, so converters never carry over.
    @Provides
    Retrofit.Builder provideRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    //同一个Module中提供多个Retrofit，需要用Qualifier区分
    @ApiRetrofit
    @Provides
    @Singleton
    Retrofit provideApiRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        Gson gson = GsonUtils.createGson();
        // Converter factories are consulted in the order added. EmptyBodyConverterFactory comes
        // first and wraps the next match. JsonConverterFactory accepts every type, so it has to
        // stay last.
        return builder
                .client(client)
                .addConverterFactory(new EmptyBodyConverterFactory())
                .addConverterFactory(new JsonConverterFactory(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl("https://www.shop.example/")
                .build();
    }


    /**
     * Works like Retrofit's Gson converter but makes readers and writers lenient; it accepts every
     * type, so factories added after it are never reached for request or response bodies.
     */
    private class JsonConverterFactory extends Converter.Factory {
        private final Gson gson;

        private JsonConverterFactory(Gson gson) {
            if (gson == null) throw new NullPointerException("gson == null");
            this.gson = gson;
        }

        /**
         * Create an instance using a default {@link Gson} instance for conversion. Encoding to JSON and
         * decoding from JSON (when no charset is specified by a header) will use UTF-8.
         */
        public JsonConverterFactory withDefaultGson() {
            return withGson(new Gson());
        }

        public JsonConverterFactory withGson(Gson gson) {
            return new JsonConverterFactory(gson);
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(
                Type type, Annotation[] annotations, Retrofit retrofit) {
            // Gson caches adapters per type, so this lookup is cheap after the first call for a
            // type.
            TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
            return new JsonResponseBodyConverter<>(gson, adapter);
        }

        @Override
        public Converter<?, RequestBody> requestBodyConverter(
                Type type,
                Annotation[] parameterAnnotations,
                Annotation[] methodAnnotations,
                Retrofit retrofit) {
            TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
            return new JsonRequestBodyConverter<>(gson, adapter);
        }

        /**
         * Convert objects to JSON
         */
        public class JsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
            private final MediaType mediaType = MediaType.parse("application/json; charset=UTF-8");
            private final Charset charset = Charset.forName("UTF-8");
            private final Gson gson;
            private final TypeAdapter<T> adapter;

            JsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
                this.gson = gson;
                this.adapter = adapter;
            }

            @Override
            public RequestBody convert(T value) throws IOException {
                Buffer buffer = new Buffer();
                // The writer encodes characters as UTF-8 into the in-memory okio Buffer; nothing
                // reaches the buffer until the writer is flushed.
                Writer writer = new OutputStreamWriter(buffer.outputStream(), charset);
                JsonWriter jsonWriter = gson.newJsonWriter(writer);
                // By default, a JsonWriter is restricted to encoding arrays and objects. To encode other types, call setLenient().
                jsonWriter.setLenient(true);
                adapter.write(jsonWriter, value);
                // close flushes both the JsonWriter and the OutputStreamWriter, so it must come
                // before readByteString or the body would be short or empty.
                jsonWriter.close();
                // The bytes are copied into an immutable ByteString, so the body can be written
                // more than once, as on a retry or replay.
                return RequestBody.create(mediaType, buffer.readByteString());
            }
        }

        /**
         * Convert a valid JSON string to target type
         */
        public class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
            private final Gson gson;
            private final TypeAdapter<T> adapter;

            JsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
                this.gson = gson;
                this.adapter = adapter;
            }

            @Override
            public T convert(ResponseBody value) throws IOException {
                // charStream decodes with the charset from the response Content-Type, falling back
                // to UTF-8.
                JsonReader jsonReader = gson.newJsonReader(value.charStream());
                // By default, a JsonReader is restricted to parsing arrays and objects. To parse other types, call setLenient().
                jsonReader.setLenient(true);
                try {
                    return adapter.read(jsonReader);
                } finally {
                    // The body is closed even when parsing throws, releasing the connection.
                    value.close();
                }
            }
        }
    }

    @Provides
    @Singleton
    OkHttpClient.Builder provideOkHttpClientBuilder() {
        // Unlike the Retrofit builder this one is a singleton; provideOkHttpClient adds all its
        // settings to this single instance.
        return new OkHttpClient.Builder();
    }

    /**
     * Shares the OkHttpClient with the API Retrofit but uses Retrofit's standard Gson converter,
     * without the empty-body guard or the forced leniency.
     */
    @WeatherRetrofit
    @Provides
    @Singleton
    Retrofit provideWeatherRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        Gson gson = GsonUtils.createGson();
        return builder
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl("https://www.tianqiapi.com/")
                .build();
    }

    /**
     * 响应体为空时返回null，避免Gson解析空内容时出错
     */
    private class EmptyBodyConverterFactory extends Converter.Factory {
        /**
         * nextResponseBodyConverter skips this factory and returns the next matching one, here
         * JsonConverterFactory.
         */
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                                Retrofit retrofit) {
            final Converter<ResponseBody, Object> delegate =
                    retrofit.nextResponseBodyConverter(this, type, annotations);
            return new Converter<ResponseBody, Object>() {
                @Override
                public Object convert(ResponseBody body) throws IOException {
                    // contentLength is -1 when the length is unknown, as with chunked responses,
                    // so only bodies declared as zero bytes map to null.
                    if (body.contentLength() == 0) return null;
                    return delegate.convert(body);
                }
            };
        }
    }

}
