/*
 * Supplies the application context and one lazily built BookApi to the components that depend on
 * AppComponent.
 */
package com.lanvitra.readerEx.component;

import android.content.Context;

import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.api.BookApi;
import com.lanvitra.readerEx.api.support.HeaderInterceptor;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Hand-written AppComponent built by ReaderApplication. The BookApi is created on the first
 * getReaderApi() and then shared; its base URL is the setting "server" (file "setting"), default
 * R.string.server_url, read at that moment.
 */
public final class AppComponentImpl implements AppComponent {

    private final Context context;

    private BookApi bookApi;

    public AppComponentImpl(Context context) {
        // Keeps the application context, whatever context was passed in, so the component holds no
        // reference to the caller's context itself.
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so that two threads making the first call build only one BookApi.
     */
    @Override
    public synchronized BookApi getReaderApi() {
        if (bookApi == null) {
            // The cached instance keeps this URL, so changing the "server" setting later has no
            // effect on this component's BookApi.
            String baseUrl = context.getSharedPreferences("setting", Context.MODE_PRIVATE)
                    .getString("server", context.getString(R.string.server_url));
            // Every request goes through HeaderInterceptor.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new HeaderInterceptor())
                    .build();
            // Gson parses the JSON bodies, and the RxJava adapter lets BookApi methods return rx
            // types.
            bookApi = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(BookApi.class);
        }
        return bookApi;
    }

    @Override
    public Context getContext() {
        return context;
    }
}
