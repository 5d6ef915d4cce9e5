/*
 * Stand-in for the JPush push SDK (not served by any registry; a push service is not rebuilt
 * here): a custom (pass-through) message.
 */
package cn.jpush.android.api;

public class CustomMessage {

    public String message;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{message='" + message + "', extra='" + extra + "'}";
    }
}
