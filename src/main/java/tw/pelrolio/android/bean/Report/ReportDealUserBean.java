/*
 * Holds twelve string values describing a user and moves them between Android components as a
 * Parcelable. writeToParcel flattens the values in a fixed order, and CREATOR rebuilds an instance
 * through the Parcel constructor, which reads them back in that same order. The getters and
 * setters only store and return the fields, with no checks.
 */
package tw.pelrolio.android.bean.Report;

import android.os.Parcel;
import android.os.Parcelable;

public class ReportDealUserBean implements Parcelable {
    /****用户Code***/
    private String UserCode;
    /****用户名称***/
    private String UserName;
    /****角色名称***/
    private String RoleName;
    /****用户小区***/
    private String CommID;
    /****分配到当日报事***/
    private String IncidentCount;
    /****排序提示***/
    private String Tip;
    /****员工职业***/

    private String EmployeeProfession;
    /****员工等级***/
    private String EmployeeStar;
    /****员工在线状态***/
    private String EmployeeStatus;
    /****是否再打卡范围内***/
    private String ClockLocation;
    /****员工打卡在线状态***/
    private String ClockOnlineState;
    /****员工最后在线状态***/
    private String LastLocation;

    /**
     * Reads the strings in exactly the order writeToParcel writes them. Parcel values carry no
     * names, so adding, removing or reordering a field here without the same change in
     * writeToParcel shifts every later value into the wrong field. This is the only declared
     * constructor, so Java provides no no-argument one.
     */
    protected ReportDealUserBean(Parcel in) {
        UserCode = in.readString();
        UserName = in.readString();
        RoleName = in.readString();
        CommID = in.readString();
        IncidentCount = in.readString();
        Tip = in.readString();
        EmployeeProfession = in.readString();
        EmployeeStar = in.readString();
        EmployeeStatus = in.readString();
        ClockLocation = in.readString();
        ClockOnlineState = in.readString();
        LastLocation = in.readString();
    }

    /**
     * The write order must mirror the constructor's read order. writeString accepts null, so unset
     * fields come back as null after the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(UserCode);
        dest.writeString(UserName);
        dest.writeString(RoleName);
        dest.writeString(CommID);
        dest.writeString(IncidentCount);
        dest.writeString(Tip);
        dest.writeString(EmployeeProfession);
        dest.writeString(EmployeeStar);
        dest.writeString(EmployeeStatus);
        dest.writeString(ClockLocation);
        dest.writeString(ClockOnlineState);
        dest.writeString(LastLocation);
    }

    /**
     * Returns 0 because no field is a file descriptor, which is the only content flag
     * describeContents reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by the name CREATOR to unparcel the class, so it must
     * stay public, static and named CREATOR. createFromParcel delegates to the protected
     * constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<ReportDealUserBean> CREATOR = new Creator<ReportDealUserBean>() {
        @Override
        public ReportDealUserBean createFromParcel(Parcel in) {
            return new ReportDealUserBean(in);
        }

        @Override
        public ReportDealUserBean[] newArray(int size) {
            return new ReportDealUserBean[size];
        }
    };

    public String getUserCode() {
        return UserCode;
    }

    public void setUserCode(String userCode) {
        UserCode = userCode;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getRoleName() {
        return RoleName;
    }

    public void setRoleName(String roleName) {
        RoleName = roleName;
    }

    public String getCommID() {
        return CommID;
    }

    public void setCommID(String commID) {
        CommID = commID;
    }

    public String getIncidentCount() {
        return IncidentCount;
    }

    public void setIncidentCount(String incidentCount) {
        IncidentCount = incidentCount;
    }

    public String getTip() {
        return Tip;
    }

    public void setTip(String tip) {
        Tip = tip;
    }

    public String getEmployeeProfession() {
        return EmployeeProfession;
    }

    public void setEmployeeProfession(String employeeProfession) {
        EmployeeProfession = employeeProfession;
    }

    public String getEmployeeStar() {
        return EmployeeStar;
    }

    public void setEmployeeStar(String employeeStar) {
        EmployeeStar = employeeStar;
    }

    public String getEmployeeStatus() {
        return EmployeeStatus;
    }

    public void setEmployeeStatus(String employeeStatus) {
        EmployeeStatus = employeeStatus;
    }

    public String getClockLocation() {
        return ClockLocation;
    }

    public void setClockLocation(String clockLocation) {
        ClockLocation = clockLocation;
    }

    public String getClockOnlineState() {
        return ClockOnlineState;
    }

    public void setClockOnlineState(String clockOnlineState) {
        ClockOnlineState = clockOnlineState;
    }

    public String getLastLocation() {
        return LastLocation;
    }

    public void setLastLocation(String lastLocation) {
        LastLocation = lastLocation;
    }

    /**
     * Returns the same CREATOR instance. Parcel reads the field itself rather than calling this
     * method.
     */
    public static Creator<ReportDealUserBean> getCREATOR() {
        return CREATOR;
    }
}
