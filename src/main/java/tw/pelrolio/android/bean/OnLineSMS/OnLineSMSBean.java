/*
 * Holds one in-site message header as eight strings: the message code and title, SendMan with the
 * sender's name and department name, the send time, and a UserCode with its own DepName. Each has
 * a getter and a setter, and nothing is checked or derived.
 */
package tw.pelrolio.android.bean.OnLineSMS;

import java.io.Serializable;

/**
 * 站内短信
 */
public class OnLineSMSBean implements Serializable {

    private String MessageCode;
    private String MsgTitle;
    private String SendMan;
    private String SendManName;
    private String SendManDepName;
    /**
     * Stored as text, so ordering messages by time depends on the format the caller supplies.
     */
    private String SendTime;
    /**
     * Kept apart from the sender fields, with its own department name in DepName.
     */
    private String UserCode;
    private String DepName;

    public String getMessageCode() {
        return MessageCode;
    }

    public void setMessageCode(String messageCode) {
        MessageCode = messageCode;
    }

    public String getMsgTitle() {
        return MsgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        MsgTitle = msgTitle;
    }

    public String getSendMan() {
        return SendMan;
    }

    public void setSendMan(String sendMan) {
        SendMan = sendMan;
    }

    public String getSendManName() {
        return SendManName;
    }

    public void setSendManName(String sendManName) {
        SendManName = sendManName;
    }

    public String getSendManDepName() {
        return SendManDepName;
    }

    public void setSendManDepName(String sendManDepName) {
        SendManDepName = sendManDepName;
    }

    public String getSendTime() {
        return SendTime;
    }

    public void setSendTime(String sendTime) {
        SendTime = sendTime;
    }

    public String getUserCode() {
        return UserCode;
    }

    public void setUserCode(String userCode) {
        UserCode = userCode;
    }

    public String getDepName() {
        return DepName;
    }

    public void setDepName(String depName) {
        DepName = depName;
    }

}
