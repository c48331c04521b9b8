/*
 * Small replacement for OkGo 3.x's GET request: hands the call on to OkHttp and delivers
 * a successful answer to the callback on the main thread. A failed call is dropped.
 */
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class GetRequest<T> {
    private final OkHttpClient client;
    private final Request.Builder builder;

    public GetRequest(OkHttpClient client, String url) {
        this.client = client;
        this.builder = new Request.Builder().url(url).get();
    }

    public GetRequest<T> tag(Object tag) {
        builder.tag(tag);
        return this;
    }

    public void execute(final Callback<T> callback) {
        client.newCall(builder.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, okhttp3.Response rawResponse) throws IOException {
                // A non-2xx answer is also dropped here, where OkGo would call onError.
                if (!rawResponse.isSuccessful()) {
                    rawResponse.close();
                    return;
                }
                final Response<T> response = new Response<>(callback.convertResponse(rawResponse));
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(response);
                    }
                });
            }
        });
    }
}
