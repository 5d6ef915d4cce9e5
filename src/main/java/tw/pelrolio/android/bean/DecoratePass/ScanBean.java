/*
 * Carries a renovation id and a state int, and passes them between components through a Parcel.
 * The Parcel constructor and writeToParcel must keep the same field order.
 */
package tw.pelrolio.android.bean.DecoratePass;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A scanned pass code: the renovation it belongs to and the person state to list; handed on as a parcel.
 */
public class ScanBean implements Parcelable {
    private String RID; // 装修ID
    private int State; // 出入状态

    public ScanBean() {
    }

    /**
     * Reads the string before the int, matching the order used in writeToParcel.
     */
    protected ScanBean(Parcel in) {
        RID = in.readString();
        State = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field by name when rebuilding the object.
     */
    public static final Creator<ScanBean> CREATOR = new Creator<ScanBean>() {
        @Override
        public ScanBean createFromParcel(Parcel in) {
            return new ScanBean(in);
        }

        @Override
        public ScanBean[] newArray(int size) {
            return new ScanBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(RID);
        dest.writeInt(State);
    }

    public String getRID() {
        return RID;
    }

    public void setRID(String rID) {
        this.RID = rID;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        this.State = state;
    }
}
