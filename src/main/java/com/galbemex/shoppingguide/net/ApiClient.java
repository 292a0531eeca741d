package com.galbemex.shoppingguide.net;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The app's API service. The system property api.base.url, when set, replaces the base URL of
 * every service (runs and tests point it at the API stand-in on this machine).
 */
public class ApiClient {

    public static ApiService getService(String baseUrl) {
        String override = System.getProperty("api.base.url");
        if (override != null && !override.isEmpty()) {
            baseUrl = override;
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * Runs the request on the io scheduler and delivers its answer or error on the main thread.
     */
    public static <T> Subscription request(Observable<T> request, Action1<T> onNext, Action1<Throwable> onError) {
        return request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }
}
