/*
 * Stand-in for the JPush push SDK (not served by any registry; a push service is not rebuilt
 * here): the result of an alias or tag
 * operation.
 */
package cn.jpush.android.api;

public class JPushMessage {

    private String alias;
    private int errorCode;
    private int sequence;

    public String getAlias() {
        return alias;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getSequence() {
        return sequence;
    }

    @Override
    public String toString() {
        return "JPushMessage{alias='" + alias + "', errorCode=" + errorCode + ", sequence=" + sequence + "}";
    }
}
