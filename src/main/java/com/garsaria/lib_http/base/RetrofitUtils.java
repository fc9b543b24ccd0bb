package com.garsaria.lib_http.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.garsaria.lib_http.config.GlobalConfig;
import com.garsaria.lib_http.net.RequestSubscriber;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's HTTP access: Retrofit services over one OkHttp client, JSON through Gson and calls as
 * RxJava observables. The server is GlobalConfig.SERVER_URL unless a base URL is given.
 * toSubscribe runs a call on an IO thread and reports on the main thread through OnHttpCallBack.
 */
public class RetrofitUtils {

    /**
     * One client serves every base URL, so all services share its connection pool and timeouts: 15
     * s to connect and 20 s for each read or write.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .build();

    /**
     * One Retrofit per base URL.
     */
    private static final Map<String, Retrofit> RETROFITS = new HashMap<>();

    /**
     * What a request reports: the reply, or a message saying why there is none.
     */
    public interface OnHttpCallBack<T> {
        void onSuccessful(T t);

        void onFaild(String message);
    }

    private RetrofitUtils() {
    }

    /**
     * The Retrofit for GlobalConfig.SERVER_URL.
     */
    public static Retrofit getInstence() {
        // SERVER_URL is read on every call, so assigning it later gives a Retrofit for the new
        // URL, while services created earlier keep the old one.
        return retrofit(GlobalConfig.SERVER_URL);
    }

    public static <S> S serviceApi(Class<S> service) {
        return getInstence().create(service);
    }

    public static <S> S serviceApi(Class<S> service, String baseUrl) {
        return retrofit(baseUrl).create(service);
    }

    /**
     * Synchronized because RETROFITS is a plain HashMap, and every read and write of it happens
     * here.
     */
    private static synchronized Retrofit retrofit(String baseUrl) {
        String url = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        Retrofit retrofit = RETROFITS.get(url);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(CLIENT)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            RETROFITS.put(url, retrofit);
        }
        return retrofit;
    }

    /**
     * Runs the call on an IO thread; on the main thread the reply goes (after RequestSubscriber's
     * code check) to onSuccessful, a failure to onFaild.
     */
    public static <T> void toSubscribe(Observable<T> observable, final OnHttpCallBack<T> callBack) {
        // subscribeOn moves the request to the IO pool, and observeOn runs onNexts and the
        // callbacks on the main thread so they may touch views.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestSubscriber<T>(callBack) {
                    @Override
                    public void onNexts(T t) {
                        callBack.onSuccessful(t);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Whether the device has a connected network.
     */
    public static boolean checkNetState(Context context) {
        // getSystemService may return null, so a missing manager counts as no network, and so does
        // a missing active network.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
