/*
 * getInstance lazily builds the OkHttp client and the Retrofit service once, under the class lock,
 * and every caller then shares them. The interceptor and the Retrofit base URL both call
 * getBaseUrl, so the server address is read from the system property at build time and again on
 * each request. Two call adapter factories are chained so that every Observable method subscribes
 * on io and delivers on the main thread.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求单例: Retrofit + OkHttp + Gson + RxJava3.
 * 服务器地址取系统属性 "app.server", 没有设置时用接口里写的地址.
 * AppApiService 里的接口都写了完整地址, 拦截器把每个请求的 scheme/host/port 换成设置的地址.
 * 请求在 io 线程执行, 结果回到主线程.
 */
public class ApiClient {

    public static final String DEFAULT_SERVER = "http://203.0.113.10:8080";

    private static ApiClient instance;

    private final OkHttpClient client;
    private final AppApiService api;

    private ApiClient() {
        client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // Runs on every request, so a changed app.server property applies to later
                        // calls; a malformed value makes HttpUrl.get throw
                        // IllegalArgumentException here.
                        HttpUrl base = HttpUrl.get(getBaseUrl());
                        // Only scheme, host and port are replaced; path and query are kept. When
                        // the property gives no port, HttpUrl supplies the scheme default, for
                        // example 80 for http or 443 for https.
                        HttpUrl url = request.url().newBuilder()
                                .scheme(base.scheme())
                                .host(base.host())
                                .port(base.port())
                                .build();
                        return chain.proceed(request.newBuilder().url(url).build());
                    }
                })
                .build();
        api = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new MainThreadCallAdapterFactory())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
                .create(AppApiService.class);
    }

    /**
     * synchronized stops two threads from building separate clients on first use.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public AppApiService getApi() {
        return api;
    }

    /** 服务器地址, 以 "/" 结尾 */
    public static String getBaseUrl() {
        String server = System.getProperty("app.server", DEFAULT_SERVER);
        // Retrofit rejects a base URL whose path lacks a trailing slash, so one is added; for
        // example, host:8080 becomes host:8080/.
        return server.endsWith("/") ? server : server + "/";
    }

    public OkHttpClient getClient() {
        return client;
    }

    /** 在 RxJava3 的适配结果上加 observeOn(主线程) */
    static class MainThreadCallAdapterFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // Returning null tells Retrofit to try the next factory for any non-Observable return
            // type.
            if (getRawType(returnType) != Observable.class) {
                return null;
            }
            final CallAdapter<Object, Object> delegate =
                    (CallAdapter<Object, Object>) retrofit.nextCallAdapter(this, returnType, annotations);
            return new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    return delegate.responseType();
                }

                @Override
                public Object adapt(Call<Object> call) {
                    // observeOn sits after the io subscription, so network work stays off the main
                    // thread while results arrive on it.
                    return ((Observable<?>) delegate.adapt(call)).observeOn(AndroidSchedulers.mainThread());
                }
            };
        }
    }
}
