package com.lanvitra.readerEx.api;

import android.content.Context;

import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.ReaderApplication;
import com.lanvitra.readerEx.entity.WeiXinRequestEntity;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Client of the payment gateway. Its base URL is the setting "pay_server" (file "setting"),
 * default R.string.pay_server_url.
 */
public class PayApi {

    /** Retrofit service of the gateway. */
    interface PayService {
        /** Asks for the WeChat pay page of one order; the answer is {"cmd":[{"dest":url}]}. */
        @GET("wxpay")
        Observable<WeiXinRequestEntity> getWXPayUrl(@Query("ppid") String ppid, @Query("fee") String fee,
                                                    @Query("passdata") String passdata, @Query("type") String type);
    }

    private final PayService service;

    private PayApi(OkHttpClient okHttpClient) {
        Context context = ReaderApplication.getsInstance();
        String baseUrl = context.getSharedPreferences("setting", Context.MODE_PRIVATE)
                .getString("pay_server", context.getString(R.string.pay_server_url));
        service = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(PayService.class);
    }

    /** A new instance on every call, bound to the given client. */
    public static PayApi getInstance(OkHttpClient okHttpClient) {
        return new PayApi(okHttpClient);
    }

    public Observable<WeiXinRequestEntity> getWXPayUrl(String ppid, String fee, String passdata, String type) {
        return service.getWXPayUrl(ppid, fee, passdata, type);
    }
}
