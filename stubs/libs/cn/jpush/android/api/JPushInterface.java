/*
 * Stand-in for the JPush Android SDK's JPushInterface (a host push service not served by any
 * registry here): there is no push service to register with, so the alias and tags the app sets
 * are only kept in static fields, where a test can read them.
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public final class JPushInterface {

    /** Last alias set. */
    public static volatile String alias;
    /** Last tags set. */
    public static volatile Set<String> tags;

    private JPushInterface() {
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        JPushInterface.tags = tags;
    }
}
