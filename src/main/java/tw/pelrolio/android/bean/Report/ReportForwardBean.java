/*
 * Five-string record of one forwarding: the forwarding user, the time, the reasons, the person
 * liable and a corp type name, each with a getter and setter.
 */
package tw.pelrolio.android.bean.Report;

import java.io.Serializable;

/**
 * One forwarding record of a work order.
 */
public class ReportForwardBean implements Serializable {

    private String TransmitUserName;
    /**
     * Raw text. Unlike ReportFollowUpBean, this bean defines no ordering, so a caller that sorts
     * these records must supply its own comparator and handle a null time itself.
     */
    private String TransmitDateTime;
    private String TransmitReasons;
    private String PersonLiable;
    private String CorpTypeName;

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

    public String getTransmitReasons() {
        return TransmitReasons;
    }

    public void setTransmitReasons(String TransmitReasons) {
        this.TransmitReasons = TransmitReasons;
    }

    public String getPersonLiable() {
        return PersonLiable;
    }

    public void setPersonLiable(String PersonLiable) {
        this.PersonLiable = PersonLiable;
    }

    public String getCorpTypeName() {
        return CorpTypeName;
    }

    public void setCorpTypeName(String CorpTypeName) {
        this.CorpTypeName = CorpTypeName;
    }
}
