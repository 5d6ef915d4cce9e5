/*
 * Three-string record of one forwarding: the forwarding user's name, the forward time and the new
 * liable user's name, each with a getter and setter.
 */
package tw.pelrolio.android.bean.Report;

import java.io.Serializable;

/**
 * The last forwarding of a work order: who forwarded it, when, and the new person liable.
 */
public class LastTransmitBean implements Serializable {

    private String TransmitUserName;
    /**
     * Kept as a raw string. Nothing here parses or checks it, so its format is whatever the setter
     * or deserializer stored.
     */
    private String TransmitDateTime;
    private String NewLiableUserName;

    public String getTransmitUserName() {
        return TransmitUserName;
    }

    public void setTransmitUserName(String TransmitUserName) {
        this.TransmitUserName = TransmitUserName;
    }

    public String getTransmitDateTime() {
        return TransmitDateTime;
    }

    public void setTransmitDateTime(String TransmitDateTime) {
        this.TransmitDateTime = TransmitDateTime;
    }

    public String getNewLiableUserName() {
        return NewLiableUserName;
    }

    public void setNewLiableUserName(String NewLiableUserName) {
        this.NewLiableUserName = NewLiableUserName;
    }
}
