/*
 * Logs error messages under one fixed tag.
 */
package com.xu.xbase.tools;

import android.util.Log;

/**
 * 日志
 */
public class L {
    private static final String TAG = "xbase";

    public static void e(String msg) {
        // A null message is logged as the text "null".
        Log.e(TAG, String.valueOf(msg));
    }
}
