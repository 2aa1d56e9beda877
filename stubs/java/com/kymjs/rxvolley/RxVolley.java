// Small replacement for com.kymjs.rxvolley (not served): sends the request over OkHttp and answers on the main thread.
package com.kymjs.rxvolley;

import android.os.Handler;
import android.os.Looper;

import com.kymjs.rxvolley.client.HttpCallback;
import com.kymjs.rxvolley.client.HttpParams;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class RxVolley {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();
    private static final MediaType FORM = MediaType.parse("application/x-www-form-urlencoded");

    /** POSTs the params as a form to url; the callback runs on the main thread. */
    public static void post(String url, HttpParams params, final HttpCallback callback) {
        callback.onPreStart();
        final Handler main = new Handler(Looper.getMainLooper());
        String form = params.getUrlParams().toString();
        RequestBody formBody = RequestBody.create(FORM, form.isEmpty() ? "" : form.substring(1));
        Request request = new Request.Builder().url(url).post(formBody).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(-1, e.toString(), "");
                        callback.onFinish();
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final byte[] body = response.body().bytes();
                final Map<String, String> headers = new HashMap<>();
                for (String name : response.headers().names()) {
                    headers.put(name, response.header(name));
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.isSuccessful()) {
                            callback.onSuccess(headers, body);
                        } else {
                            callback.onFailure(response.code(), response.message(), new String(body, Charset.forName("UTF-8")));
                        }
                        callback.onFinish();
                    }
                });
            }
        });
    }
}
