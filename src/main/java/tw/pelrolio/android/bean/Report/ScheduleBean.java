/*
 * Record of one progress step held in nine strings: name, phone, Data, overtime, two states,
 * customer comments, follow content and service quality, each with a getter and setter.
 */
package tw.pelrolio.android.bean.Report;

import java.io.Serializable;

/**
 * One step of a warning's progress, as the detail screen lists it.
 */
public class ScheduleBean implements Serializable {

    private String Name;
    private String Phone;
    /**
     * Spelled Data, not Date; the accessors getData and setData follow this spelling, so renaming
     * the field means renaming them too.
     */
    private String Data;
    /**
     * Kept as text like every other field here, so any numeric or time arithmetic needs parsing
     * first.
     */
    private String OverTime;
    /**
     * State and TaskState are separate strings, and this bean neither relates them nor checks one
     * against the other.
     */
    private String State;
    private String TaskState;
    private String CustComments;
    private String FollowContent;
    /**
     * Free text, like CustComments and FollowContent; no length or value limits apply here.
     */
    private String ServiceQuality;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getData() {
        return Data;
    }

    public void setData(String Data) {
        this.Data = Data;
    }

    public String getOverTime() {
        return OverTime;
    }

    public void setOverTime(String OverTime) {
        this.OverTime = OverTime;
    }

    public String getState() {
        return State;
    }

    public void setState(String State) {
        this.State = State;
    }

    public String getTaskState() {
        return TaskState;
    }

    public void setTaskState(String TaskState) {
        this.TaskState = TaskState;
    }

    public String getCustComments() {
        return CustComments;
    }

    public void setCustComments(String CustComments) {
        this.CustComments = CustComments;
    }

    public String getFollowContent() {
        return FollowContent;
    }

    public void setFollowContent(String FollowContent) {
        this.FollowContent = FollowContent;
    }

    public String getServiceQuality() {
        return ServiceQuality;
    }

    public void setServiceQuality(String ServiceQuality) {
        this.ServiceQuality = ServiceQuality;
    }
}
