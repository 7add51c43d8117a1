/*
 * Application subclass that, at process start, stores the application Context for getContext and
 * points UrlContent at the host from the server_url string resource. getContext returns null until
 * onCreate has run.
 */
package com.lanvalor.wuche_shipper.x_base;

import android.app.Application;
import android.content.Context;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;

/**
 * 应用入口：保存全局 Context，按 server_url 设置接口地址
 */
public class WCApplication extends Application {
    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        UrlContent.setHost(getString(R.string.server_url));
    }

    public static Context getContext() {
        return sContext;
    }
}
