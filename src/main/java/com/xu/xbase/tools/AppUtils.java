/*
 * Reports whether a process named exactly packageName appears in ActivityManager's running process
 * list. It returns false when the service or the list is unavailable. A secondary process named
 * e.g. pkg:remote does not match pkg.
 */
package com.xu.xbase.tools;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * 应用状态
 */
public class AppUtils {
    /**
     * 应用的进程是否在运行
     */
    public static boolean isAppRunning(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return false;
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) return false;
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.processName.equals(packageName)) return true;
        }
        return false;
    }
}
