/*
 * Small replacement for OkGo 3.x's StringCallback: the answer's body as a String.
 */
package com.lzy.okgo.callback;

import java.io.IOException;

public abstract class StringCallback implements Callback<String> {
    @Override
    public String convertResponse(okhttp3.Response response) throws IOException {
        return response.body().string();
    }
}
