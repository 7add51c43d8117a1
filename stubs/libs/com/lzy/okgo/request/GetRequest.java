/*
 * Stand-in for OkGo's GetRequest (not served by any registry here): execute(FileCallback) sends
 * the GET with okhttp3 on okhttp's background thread, saves the body through the callback, and
 * reports onSuccess/onError on the main thread. A bad URL (e.g. empty), a network failure or a
 * non-2xx status all end in onError. Only the members the app calls.
 */
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** @param <T> the body type named by the caller (only File downloads are used). */
public class GetRequest<T> {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String mUrl;

    public GetRequest(String url) {
        mUrl = url;
    }

    public void execute(final FileCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        Request request;
        try {
            request = new Request.Builder().url(mUrl).get().build();
        } catch (RuntimeException badUrl) {
            deliver(main, callback, null, badUrl);
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(main, callback, null, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try (okhttp3.Response r = response) {
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code() + " for " + mUrl);
                    }
                    deliver(main, callback, callback.convertResponse(r), null);
                } catch (IOException | RuntimeException e) {
                    deliver(main, callback, null, e);
                }
            }
        });
    }

    private static void deliver(Handler main, final FileCallback callback, final File file, final Throwable error) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    callback.onSuccess(new Response<>(file, null));
                } else {
                    callback.onError(new Response<File>(null, error));
                }
            }
        });
    }
}
