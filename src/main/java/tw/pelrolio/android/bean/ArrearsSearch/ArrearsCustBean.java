/*
 * Holds one customer's ID, name, mobile phone and list of RoomSignBean entries, and turns them
 * into an Android Parcel so the object can be passed between components. The Parcel constructor
 * reads the fields in exactly the order writeToParcel writes them, and CREATOR is what the
 * framework calls to rebuild instances. The plain getters and setters are for code that builds or
 * reads the bean directly.
 */
package tw.pelrolio.android.bean.ArrearsSearch;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import tw.pelrolio.android.bean.Report.RoomSignBean;

public class ArrearsCustBean implements Parcelable {
    private long CustID;
    private String CustName;
    private String MobilePhone;
    private List<RoomSignBean> Rooms;

    /**
     * The read order must match writeToParcel: long, string, string, then a typed list. Swapping
     * any two reads would shift every later field. A null Rooms list written by writeTypedList
     * comes back as null here.
     */
    protected ArrearsCustBean(Parcel in) {
        CustID = in.readLong();
        CustName = in.readString();
        MobilePhone = in.readString();
        Rooms = in.createTypedArrayList(RoomSignBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(CustID);
        dest.writeString(CustName);
        dest.writeString(MobilePhone);
        // RoomSignBean must be Parcelable with a CREATOR, because the constructor uses that
        // CREATOR to rebuild each element.
        dest.writeTypedList(Rooms);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ArrearsCustBean> CREATOR = new Creator<ArrearsCustBean>() {
        @Override
        public ArrearsCustBean createFromParcel(Parcel in) {
            return new ArrearsCustBean(in);
        }

        @Override
        public ArrearsCustBean[] newArray(int size) {
            return new ArrearsCustBean[size];
        }
    };

    public List<RoomSignBean> getRooms() {
        return Rooms;
    }

    public void setRooms(List<RoomSignBean> rooms) {
        Rooms = rooms;
    }

    public long getCustID() {
        return CustID;
    }

    public void setCustID(long custID) {
        CustID = custID;
    }

    public String getCustName() {
        return CustName;
    }

    public void setCustName(String custName) {
        CustName = custName;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        MobilePhone = mobilePhone;
    }
}
