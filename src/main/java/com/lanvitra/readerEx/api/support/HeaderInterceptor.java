package com.lanvitra.readerEx.api.support;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the app's plain User-Agent and Accept headers to every request.
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .header("User-Agent", "readerEx/Android")
                .header("Accept", "application/json")
                .build();
        return chain.proceed(request);
    }
}
