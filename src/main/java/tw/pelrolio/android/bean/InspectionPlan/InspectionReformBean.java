/*
 * Carries one rectification record between Android components as a Parcelable, and it offers only
 * getters. The Parcel constructor reads the fields back in exactly the order writeToParcel writes
 * them. CREATOR is what the platform calls to rebuild single instances and arrays.
 */
package tw.pelrolio.android.bean.InspectionPlan;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A rectification (reform) record of an inspection incident, as RectificationList answers it;
 * DealState 1 means dealt with and waiting for acceptance, EmergencyDegree runs 1 to 3.
 */
public class InspectionReformBean implements Parcelable {
    private String TaskId;
    private String PointId;
    private String IncidentID;
    private String PlanName;
    private String BeginTime;
    private String EndTime;
    private String IncidentNum;
    private String ClassName;
    private String PointName;
    private String RegionalPlace;
    private String TypeName;
    private String IncidentDate;
    private String DealLimit;
    private String IncidentContent;
    private String DealMan;
    private String DealSituation;
    private String MainEndDate;
    private int DealState;
    private int EmergencyDegree;

    /**
     * Leaves every String null and both ints 0. With no setters, such an instance stays empty
     * unless it is filled reflectively.
     */
    public InspectionReformBean() {
    }

    /**
     * Reads seventeen strings and then two ints. A Parcel stores values by position, not by name,
     * so this sequence must mirror writeToParcel exactly. A new field has to go in at the same
     * place in both methods.
     */
    protected InspectionReformBean(Parcel in) {
        TaskId = in.readString();
        PointId = in.readString();
        IncidentID = in.readString();
        PlanName = in.readString();
        BeginTime = in.readString();
        EndTime = in.readString();
        IncidentNum = in.readString();
        ClassName = in.readString();
        PointName = in.readString();
        RegionalPlace = in.readString();
        TypeName = in.readString();
        IncidentDate = in.readString();
        DealLimit = in.readString();
        IncidentContent = in.readString();
        DealMan = in.readString();
        DealSituation = in.readString();
        MainEndDate = in.readString();
        // The two ints come last; reading them any earlier would shift every following value.
        DealState = in.readInt();
        EmergencyDegree = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns it, so null fields survive the round
        // trip.
        dest.writeString(TaskId);
        dest.writeString(PointId);
        dest.writeString(IncidentID);
        dest.writeString(PlanName);
        dest.writeString(BeginTime);
        dest.writeString(EndTime);
        dest.writeString(IncidentNum);
        dest.writeString(ClassName);
        dest.writeString(PointName);
        dest.writeString(RegionalPlace);
        dest.writeString(TypeName);
        dest.writeString(IncidentDate);
        dest.writeString(DealLimit);
        dest.writeString(IncidentContent);
        dest.writeString(DealMan);
        dest.writeString(DealSituation);
        dest.writeString(MainEndDate);
        dest.writeInt(DealState);
        dest.writeInt(EmergencyDegree);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the contents hold no file descriptors.
        return 0;
    }

    /**
     * Must be a public static field named CREATOR, or the platform cannot unparcel this class.
     */
    public static final Creator<InspectionReformBean> CREATOR = new Creator<InspectionReformBean>() {
        @Override
        public InspectionReformBean createFromParcel(Parcel in) {
            return new InspectionReformBean(in);
        }

        @Override
        public InspectionReformBean[] newArray(int size) {
            // Returns an array of the requested size filled with nulls.
            return new InspectionReformBean[size];
        }
    };

    public String getTaskId() {
        return TaskId;
    }

    public String getPointId() {
        return PointId;
    }

    public String getIncidentID() {
        return IncidentID;
    }

    public String getPlanName() {
        return PlanName;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public String getIncidentNum() {
        return IncidentNum;
    }

    public String getClassName() {
        return ClassName;
    }

    public String getPointName() {
        return PointName;
    }

    public String getRegionalPlace() {
        return RegionalPlace;
    }

    public String getTypeName() {
        return TypeName;
    }

    public String getIncidentDate() {
        return IncidentDate;
    }

    public String getDealLimit() {
        return DealLimit;
    }

    public String getIncidentContent() {
        return IncidentContent;
    }

    public String getDealMan() {
        return DealMan;
    }

    public String getDealSituation() {
        return DealSituation;
    }

    public String getMainEndDate() {
        return MainEndDate;
    }

    public int getDealState() {
        return DealState;
    }

    public int getEmergencyDegree() {
        return EmergencyDegree;
    }

}
