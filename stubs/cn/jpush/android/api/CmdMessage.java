/*
 * Stand-in for the JPush push SDK (not served by any registry; a push service is not rebuilt
 * here): the result of an SDK command.
 */
package cn.jpush.android.api;

public class CmdMessage {

    public int cmd;
    public int errorCode;
    public String msg;
}
