/*
 * Stand-in for OkGo's OkGo entry point (not served by any registry here): get(url) gives a
 * request whose execute(FileCallback) really downloads the file with okhttp3. Only the members
 * the app calls.
 */
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;

public final class OkGo {
    private OkGo() {
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }
}
