/*
 * Stand-in for the JPush Android SDK's CustomMessage (a host push service not served by any
 * registry here): a custom (non-notification) message handed to JPushMessageReceiver.
 */
package cn.jpush.android.api;

public class CustomMessage {
    /** The message text. */
    public String message;
    /** Its extras, a JSON object as text. */
    public String extra;
}
