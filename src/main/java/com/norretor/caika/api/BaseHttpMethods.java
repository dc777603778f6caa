/*
 * Builds one OkHttp client and one Retrofit service per instance, and offers a helper that runs
 * calls off the main thread. Every request passes through an interceptor. It points the request at
 * the current API host and adds Token, timestamp and signature headers. Because of this, a host
 * change made with Constants.Url.setApiHost takes effect without rebuilding the service.
 * Subclasses call methods on mService and pass the resulting Observable to toSubscribe.
 */
package com.norretor.caika.api;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.norretor.caika.App;
import com.norretor.caika.Constants;
import com.norretor.caika.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 网络请求基类: Retrofit + RxJava2, 每个请求带上用户token和签名
 */
public class BaseHttpMethods {

    /**
     * Seconds, used for both the connect and the read timeout.
     */
    private static final int DEFAULT_TIMEOUT = 15;

    protected HttpContract.Services mService;

    protected BaseHttpMethods() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // 接口地址是一个设置, 每次请求按当前的设置发出
                    HttpUrl host = HttpUrl.parse(Constants.Url.getApiHost());
                    Request request = chain.request();
                    // Only scheme, host and port are replaced; the path stays as built from the
                    // base URL given at construction.
                    HttpUrl url = request.url().newBuilder().scheme(host.scheme()).host(host.host()).port(host.port()).build();
                    Map<String, Object> params = new HashMap<>();
                    // The signature covers form fields only; a request without a FormBody signs an
                    // empty map.
                    if (request.body() instanceof FormBody) {
                        FormBody body = (FormBody) request.body();
                        for (int i = 0; i < body.size(); i++) {
                            params.put(body.name(i), body.value(i));
                        }
                    }
                    // Seconds since the epoch, zero-padded to ten digits, so 12345 would become
                    // 0000012345; the same string goes into the header and into the signature.
                    String time = String.format("%010d", System.currentTimeMillis() / 1000);
                    return chain.proceed(request.newBuilder()
                            .url(url)
                            .header("Token", App.getInstance().getCurrentUser().token)
                            .header("timestamp", time)
                            .header("signature", SignUtils.getSign(params, time))
                            .build());
                })
                .build();
        mService = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(new Retrofit2ConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(Constants.Url.getApiHost())
                .build()
                .create(HttpContract.Services.class);
    }

    /**
     * Subscribes and unsubscribes on the IO scheduler and delivers results on the Android main
     * thread, so the observer may touch views.
     */
    protected <T> void toSubscribe(Observable<T> o, Observer<T> s) {
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }
}
