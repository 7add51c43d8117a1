/*
 * Validates the format of user input.
 */
package com.xu.xbase.tools;

import android.text.TextUtils;

/**
 * 输入校验
 */
public class TextCheckUtil {
    /**
     * 11 位手机号，1 开头，第二位 3-9
     */
    public static boolean isMobile(String phone) {
        // Null or empty input fails before matches is called, since matches would throw on null.
        return !TextUtils.isEmpty(phone) && phone.matches("^1[3-9]\\d{9}$");
    }
}
