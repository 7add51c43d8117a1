/*
 * Sits between a page and BaseModelImpl: each getData, postData, putData or deleteData call copies
 * params and headers, sends the request and later calls back on the main thread. Transport errors,
 * a nonzero status field and unparseable bodies all end in failed. Otherwise the raw body string
 * goes to the page method chosen by the caller's code. Only the view and model are stored, so
 * several requests can be in flight at once.
 */
package com.xu.xbase.bases;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

/**
 * 把请求交给 model，结果回到主线程后按 code 分发给页面：
 * 出错或 status != 0 -> failed；200 -> success，201 -> refresh，202 -> loadMore，其它 -> others
 */
public class BasePresenterImpl {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final BaseView<String> mView;
    private final BaseModelImpl mModel;

    @SuppressWarnings("unchecked")
    public BasePresenterImpl(Context context, BaseView view, BaseModelImpl model) {
        mView = view;
        mModel = model;
    }

    public void getData(String url, Map<String, Object> params, Map<String, String> headers, int code) {
        send("GET", url, params, headers, code);
    }

    public void postData(String url, Map<String, Object> params, Map<String, String> headers, int code) {
        send("POST", url, params, headers, code);
    }

    public void putData(String url, Map<String, Object> params, Map<String, String> headers, int code) {
        send("PUT", url, params, headers, code);
    }

    public void deleteData(String url, Map<String, Object> params, Map<String, String> headers, int code) {
        send("DELETE", url, params, headers, code);
    }

    private void send(String method, String url, Map<String, Object> params, Map<String, String> headers, final int code) {
        // 参数是共享的，发出前先复制一份
        Map<String, Object> p = params == null ? new HashMap<String, Object>() : new HashMap<>(params);
        Map<String, String> h = headers == null ? new HashMap<String, String>() : new HashMap<>(headers);
        mModel.request(method, url, p, h, new BaseModelImpl.Listener() {
            @Override
            public void onResult(final String body, final String error) {
                // The model calls back on OkHttp's thread; reposting lets page callbacks touch
                // views.
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        dispatch(body, error, code);
                    }
                });
            }
        });
    }

    private void dispatch(String body, String error, int code) {
        if (error != null) {
            mView.failed(error);
            return;
        }
        try {
            // The body must be a JSON object; an array, plain text or empty body throws and is
            // reported as 数据解析失败.
            JsonObject json = new JsonParser().parse(body).getAsJsonObject();
            // A missing status counts as success. E.g. {"status":1,"msg":"x"} fails with x,
            // {"status":1} or a null msg fails with 请求失败, and a non-numeric status throws into the
            // catch below.
            if (json.has("status") && json.get("status").getAsInt() != 0) {
                mView.failed(json.has("msg") && !json.get("msg").isJsonNull() ? json.get("msg").getAsString() : "请求失败");
                return;
            }
        } catch (RuntimeException e) {
            mView.failed("数据解析失败");
            return;
        }
        // Reached only for a successful reply; the page gets the unparsed body and parses it
        // itself.
        switch (code) {
            case 200:
                mView.success(body);
                break;
            case 201:
                mView.refresh(body);
                break;
            case 202:
                mView.loadMore(body);
                break;
            default:
                mView.others(body, code);
                break;
        }
    }
}
