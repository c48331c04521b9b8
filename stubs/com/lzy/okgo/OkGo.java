/*
 * Small replacement for OkGo 3.x, which no registry serves: only what the app calls.
 * Requests go to OkHttp.
 */
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;

import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkHttpClient client = new OkHttpClient();

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(client, url);
    }
}
