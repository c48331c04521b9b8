/*
 * Small replacement for OkGo 3.x's callback: turns OkHttp's answer into T and takes the result.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

import java.io.IOException;

/**
 * Unlike OkGo's Callback, there is no onStart, onError or onFinish here.
 */
public interface Callback<T> {
    T convertResponse(okhttp3.Response response) throws IOException;

    void onSuccess(Response<T> response);
}
