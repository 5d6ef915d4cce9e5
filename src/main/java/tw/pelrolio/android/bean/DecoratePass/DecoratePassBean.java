/*
 * Carries one renovation record and its two person counts, and can be written to and read back
 * from an Android Parcel. writeToParcel and the Parcel constructor must handle the fields in the
 * same order, because a Parcel stores only values, not names. The no-argument constructor leaves
 * the strings null and the counts 0 until the setters fill them.
 */
package tw.pelrolio.android.bean.DecoratePass;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A renovation with its passes, as GetRenovationInfo / GetNotOutRenovationInfo send it; handed between screens as a parcel.
 */
public class DecoratePassBean implements Parcelable {
    private String RenovationID; // 装修ID
    private String CustName; // 业主
    private String RoomName; // 房屋
    private String ContactPhone; // 联系电话
    private String RenovationState; // 装修状态
    private String StartDate; // 开工日期
    private String EstimateEndDate; // 预计完工日期
    /**
     * The two counts are ints, so they read 0 when never set, not null.
     */
    private int EnterPersonCount; // 在场人数
    private int HandleCertificateCount; // 办证人数

    public DecoratePassBean() {
    }

    /**
     * Reads seven strings, then two ints, in exactly the order writeToParcel writes them. If a
     * field were added after RoomName in writeToParcel but not here, ContactPhone would receive
     * that new value and every later field would shift by one.
     */
    protected DecoratePassBean(Parcel in) {
        RenovationID = in.readString();
        CustName = in.readString();
        RoomName = in.readString();
        ContactPhone = in.readString();
        RenovationState = in.readString();
        StartDate = in.readString();
        EstimateEndDate = in.readString();
        EnterPersonCount = in.readInt();
        HandleCertificateCount = in.readInt();
    }

    /**
     * Android finds this static field named CREATOR to rebuild the object from a Parcel; newArray
     * only allocates an array of nulls.
     */
    public static final Creator<DecoratePassBean> CREATOR = new Creator<DecoratePassBean>() {
        @Override
        public DecoratePassBean createFromParcel(Parcel in) {
            return new DecoratePassBean(in);
        }

        @Override
        public DecoratePassBean[] newArray(int size) {
            return new DecoratePassBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the object holds only strings and ints, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order here is the read order in the Parcel constructor; any change must be made in
        // both places.
        dest.writeString(RenovationID);
        dest.writeString(CustName);
        dest.writeString(RoomName);
        dest.writeString(ContactPhone);
        dest.writeString(RenovationState);
        dest.writeString(StartDate);
        dest.writeString(EstimateEndDate);
        dest.writeInt(EnterPersonCount);
        dest.writeInt(HandleCertificateCount);
    }

    public String getRenovationID() {
        return RenovationID;
    }

    public void setRenovationID(String renovationID) {
        this.RenovationID = renovationID;
    }

    public String getCustName() {
        return CustName;
    }

    public void setCustName(String custName) {
        this.CustName = custName;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String roomName) {
        this.RoomName = roomName;
    }

    public String getContactPhone() {
        return ContactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.ContactPhone = contactPhone;
    }

    public String getRenovationState() {
        return RenovationState;
    }

    public void setRenovationState(String renovationState) {
        this.RenovationState = renovationState;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        this.StartDate = startDate;
    }

    public String getEstimateEndDate() {
        return EstimateEndDate;
    }

    public void setEstimateEndDate(String estimateEndDate) {
        this.EstimateEndDate = estimateEndDate;
    }

    public int getEnterPersonCount() {
        return EnterPersonCount;
    }

    public void setEnterPersonCount(int enterPersonCount) {
        this.EnterPersonCount = enterPersonCount;
    }

    public int getHandleCertificateCount() {
        return HandleCertificateCount;
    }

    public void setHandleCertificateCount(int handleCertificateCount) {
        this.HandleCertificateCount = handleCertificateCount;
    }
}
