/*
 * OkHttp wrapper that builds one request and reports the outcome through a Listener, with exactly
 * one of body or error set. GET and DELETE put params in the query string; other methods send a
 * body chosen by body(), multipart when any value is a File and URL-encoded form otherwise.
 * Headers with null values are skipped. A sent call runs asynchronously, so onResult fires on an
 * OkHttp worker thread, and BasePresenterImpl reposts it to the main thread.
 */
package com.xu.xbase.bases;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求：GET、DELETE 的参数拼在地址上，POST、PUT 以表单提交，参数里有文件时用 multipart
 */
public class BaseModelImpl {
    /**
     * One client shared by all instances: 15 s to connect and 30 s to read.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();

    public interface Listener {
        /**
         * body is null whenever error is set and the other way round; a successful body may be an
         * empty string.
         */
        void onResult(String body, String error);
    }

    public void request(String method, String url, Map<String, Object> params, Map<String, String> headers, final Listener listener) {
        Request.Builder builder = new Request.Builder();
        HttpUrl httpUrl = HttpUrl.parse(url);
        // A URL that HttpUrl cannot parse is reported at once, on the caller's thread, and nothing
        // is sent.
        if (httpUrl == null) {
            listener.onResult(null, "地址错误");
            return;
        }
        if (method.equals("GET") || method.equals("DELETE")) {
            HttpUrl.Builder ub = httpUrl.newBuilder();
            if (params != null) {
                for (Map.Entry<String, Object> e : params.entrySet()) {
                    // Values pass through String.valueOf, so a null value becomes the text "null".
                    ub.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
                }
            }
            builder.url(ub.build()).method(method, null);
        } else {
            builder.url(httpUrl).method(method, body(params));
        }
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                // header replaces any earlier value under the same name.
                if (e.getValue() != null) builder.header(e.getKey(), e.getValue());
            }
        }
        CLIENT.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onResult(null, "网络连接失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read even for an error status but passed on only for 2xx codes; e.g.
                // a 404 becomes the error 请求失败(404).
                String body = response.body() == null ? "" : response.body().string();
                if (response.isSuccessful()) {
                    listener.onResult(body, null);
                } else {
                    listener.onResult(null, "请求失败(" + response.code() + ")");
                }
            }
        });
    }

    private RequestBody body(Map<String, Object> params) {
        boolean multipart = false;
        if (params != null) {
            for (Object v : params.values()) {
                // A single File among the values switches the whole body to multipart.
                if (v instanceof File) multipart = true;
            }
        }
        if (multipart) {
            MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> e : params.entrySet()) {
                if (e.getValue() instanceof File) {
                    File f = (File) e.getValue();
                    // Files go as octet-stream parts named by their file name; all other values as
                    // plain text parts.
                    mb.addFormDataPart(e.getKey(), f.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), f));
                } else {
                    mb.addFormDataPart(e.getKey(), String.valueOf(e.getValue()));
                }
            }
            return mb.build();
        }
        // With no params this yields an empty form body, which still gives POST and PUT the body
        // OkHttp requires for them.
        FormBody.Builder fb = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                fb.add(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        return fb.build();
    }
}
