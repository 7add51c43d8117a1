/*
 * Stand-in for the JPush Android SDK's NotificationMessage (a host push service not served by any
 * registry here): the notification handed to JPushMessageReceiver; only the field the app reads.
 */
package cn.jpush.android.api;

public class NotificationMessage {
    /** The notification's extras, a JSON object as text. */
    public String notificationExtras;
}
