/*
 * Carries a monthly and a total amount for one cost, with the cost's ID, its name and an int field
 * named mouth, and passes them through an Android Parcel. The Parcel constructor must read exactly
 * what writeToParcel writes, in the same sequence: two doubles, two strings, then an int. CREATOR
 * rebuilds instances from that stream.
 */
package tw.pelrolio.android.bean.ArrearsSearch;

import android.os.Parcel;
import android.os.Parcelable;

public class CostAmountBean implements Parcelable {
    private double MonthlyAmount;//月实收
    private double TotalAmount;//实收总金额
    private String CostID;
    private String CostName;
    /**
     * A plain int with no range check; it is the last value in the Parcel stream.
     */
    private int mouth;

    /**
     * Order matters here: reading CostID before the two doubles would misread the bytes and
     * misplace every later value.
     */
    protected CostAmountBean(Parcel in) {
        MonthlyAmount = in.readDouble();
        TotalAmount = in.readDouble();
        CostID = in.readString();
        CostName = in.readString();
        mouth = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(MonthlyAmount);
        dest.writeDouble(TotalAmount);
        dest.writeString(CostID);
        dest.writeString(CostName);
        dest.writeInt(mouth);
    }

    @Override
    public int describeContents() {
        // A return of 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    public static final Creator<CostAmountBean> CREATOR = new Creator<CostAmountBean>() {
        @Override
        public CostAmountBean createFromParcel(Parcel in) {
            return new CostAmountBean(in);
        }

        @Override
        public CostAmountBean[] newArray(int size) {
            return new CostAmountBean[size];
        }
    };

    public double getMonthlyAmount() {
        return MonthlyAmount;
    }

    public void setMonthlyAmount(double monthlyAmount) {
        MonthlyAmount = monthlyAmount;
    }

    public double getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        TotalAmount = totalAmount;
    }

    public String getCostID() {
        return CostID;
    }

    public void setCostID(String costID) {
        CostID = costID;
    }

    public String getCostName() {
        return CostName;
    }

    public void setCostName(String costName) {
        CostName = costName;
    }

    public int getMouth() {
        return mouth;
    }

    public void setMouth(int mouth) {
        this.mouth = mouth;
    }
}
