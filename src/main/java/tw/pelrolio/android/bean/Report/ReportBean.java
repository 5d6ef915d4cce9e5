/*
 * Carries a summary of one incident, made of a long CommID, fourteen strings and five ints,
 * between Android components as a Parcelable. writeToParcel emits the long first, then the
 * strings, then the ints, and the protected Parcel constructor consumes them in that identical
 * sequence when CREATOR.createFromParcel rebuilds the object. Dates such as IncidentDate and
 * ReserveDate are kept as raw strings, so nothing here parses or checks them. The accessors are
 * plain field reads and writes with no validation.
 */
package tw.pelrolio.android.bean.Report;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * No public no-arg constructor exists because the Parcel constructor is the only one declared;
 * code outside the package obtains instances only through CREATOR.
 */
public class ReportBean implements Parcelable {
    /**
     * CommID is a primitive long, so it defaults to 0 and is parcelled with writeLong, not as a
     * string like the other identifiers.
     */
    private long CommID;
    private String CommName;
    private String IncidentID;
    private String IncidentNum;
    private String IncidentSource;
    private String IncidentContent;
    private String IncidentPlace;
    private String IncidentDate;
    private String ReserveDate;
    private String Phone;
    private String BigCorpTypeID;
    private String BigTypeName;
    private String RoomSign;
    private String RoomName;
    private String RegionalPlace;
    /**
     * DrClass, IsTouSu, isRob, isDispatch and IncidentLevel are plain ints with no range checks
     * here, so any integer is stored and each defaults to 0.
     */
    private int DrClass;
    private int IsTouSu;
    private int isRob;
    private int isDispatch;
    private int IncidentLevel;

    /**
     * Reads the parcel in the same sequence that writeToParcel writes it: one long, fourteen
     * strings, five ints. Reordering a field on one side only shifts every later read, for example
     * reading CommName where CommID was written.
     */
    protected ReportBean(Parcel in) {
        CommID = in.readLong();
        CommName = in.readString();
        IncidentID = in.readString();
        IncidentNum = in.readString();
        IncidentSource = in.readString();
        IncidentContent = in.readString();
        IncidentPlace = in.readString();
        IncidentDate = in.readString();
        ReserveDate = in.readString();
        Phone = in.readString();
        BigCorpTypeID = in.readString();
        BigTypeName = in.readString();
        RoomSign = in.readString();
        RoomName = in.readString();
        RegionalPlace = in.readString();
        // The five ints are read last because writeToParcel writes them after all the strings; the
        // order among them (DrClass, IsTouSu, isRob, isDispatch, IncidentLevel) must also match.
        DrClass = in.readInt();
        IsTouSu = in.readInt();
        isRob = in.readInt();
        isDispatch = in.readInt();
        IncidentLevel = in.readInt();
    }

    /**
     * flags is not consulted; every field is written unconditionally, and null strings are
     * accepted by Parcel.writeString.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(CommID);
        dest.writeString(CommName);
        dest.writeString(IncidentID);
        dest.writeString(IncidentNum);
        dest.writeString(IncidentSource);
        dest.writeString(IncidentContent);
        dest.writeString(IncidentPlace);
        dest.writeString(IncidentDate);
        dest.writeString(ReserveDate);
        dest.writeString(Phone);
        dest.writeString(BigCorpTypeID);
        dest.writeString(BigTypeName);
        dest.writeString(RoomSign);
        dest.writeString(RoomName);
        dest.writeString(RegionalPlace);
        dest.writeInt(DrClass);
        dest.writeInt(IsTouSu);
        dest.writeInt(isRob);
        dest.writeInt(isDispatch);
        dest.writeInt(IncidentLevel);
    }

    /**
     * Returns 0 because the parcel contains only primitives and strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public long getCommID() {
        return CommID;
    }

    public void setCommID(long commID) {
        CommID = commID;
    }

    public String getCommName() {
        return CommName;
    }

    public void setCommName(String commName) {
        CommName = commName;
    }

    public String getIncidentID() {
        return IncidentID;
    }

    public void setIncidentID(String incidentID) {
        IncidentID = incidentID;
    }

    public String getIncidentNum() {
        return IncidentNum;
    }

    public void setIncidentNum(String incidentNum) {
        IncidentNum = incidentNum;
    }

    public String getIncidentSource() {
        return IncidentSource;
    }

    public void setIncidentSource(String incidentSource) {
        IncidentSource = incidentSource;
    }

    public String getIncidentContent() {
        return IncidentContent;
    }

    public void setIncidentContent(String incidentContent) {
        IncidentContent = incidentContent;
    }

    public String getIncidentPlace() {
        return IncidentPlace;
    }

    public void setIncidentPlace(String incidentPlace) {
        IncidentPlace = incidentPlace;
    }

    public String getIncidentDate() {
        return IncidentDate;
    }

    public void setIncidentDate(String incidentDate) {
        IncidentDate = incidentDate;
    }

    public String getReserveDate() {
        return ReserveDate;
    }

    public void setReserveDate(String reserveDate) {
        ReserveDate = reserveDate;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getBigCorpTypeID() {
        return BigCorpTypeID;
    }

    public void setBigCorpTypeID(String bigCorpTypeID) {
        BigCorpTypeID = bigCorpTypeID;
    }

    public String getBigTypeName() {
        return BigTypeName;
    }

    public void setBigTypeName(String bigTypeName) {
        BigTypeName = bigTypeName;
    }

    public String getRoomSign() {
        return RoomSign;
    }

    public void setRoomSign(String roomSign) {
        RoomSign = roomSign;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String roomName) {
        RoomName = roomName;
    }

    public String getRegionalPlace() {
        return RegionalPlace;
    }

    public void setRegionalPlace(String regionalPlace) {
        RegionalPlace = regionalPlace;
    }

    public int getDrClass() {
        return DrClass;
    }

    public void setDrClass(int drClass) {
        DrClass = drClass;
    }

    public int getIsTouSu() {
        return IsTouSu;
    }

    public void setIsTouSu(int isTouSu) {
        IsTouSu = isTouSu;
    }

    /**
     * The field is lower-case isRob while the accessors are getIsRob and setIsRob; the same holds
     * for isDispatch, so rename the field and accessors together.
     */
    public int getIsRob() {
        return isRob;
    }

    public void setIsRob(int isRob) {
        this.isRob = isRob;
    }

    public int getIsDispatch() {
        return isDispatch;
    }

    public void setIsDispatch(int isDispatch) {
        this.isDispatch = isDispatch;
    }

    public int getIncidentLevel() {
        return IncidentLevel;
    }

    public void setIncidentLevel(int incidentLevel) {
        IncidentLevel = incidentLevel;
    }

    /**
     * Returns the same shared CREATOR object; it does not create a new one per call.
     */
    public static Creator<ReportBean> getCREATOR() {
        return CREATOR;
    }

    /**
     * Android locates this field by its exact name and modifiers when unparcelling, so it must
     * stay public static final and be named CREATOR.
     */
    public static final Creator<ReportBean> CREATOR = new Creator<ReportBean>() {
        @Override
        public ReportBean createFromParcel(Parcel in) {
            return new ReportBean(in);
        }

        @Override
        public ReportBean[] newArray(int size) {
            return new ReportBean[size];
        }
    };
}
