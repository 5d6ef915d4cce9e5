/*
 * Holds one equipment record as four strings, passed between screens through a Parcel. The Parcel
 * constructor and writeToParcel must handle the fields in the same order.
 */
package tw.pelrolio.android.bean.Equipment;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 报事选择的设备
 */
public class EquipmentFixingBean implements Parcelable {

    private String Id;
    private String EquipmentId;
    private String EquipmentName;
    private String InstallPosition;

    public EquipmentFixingBean() {
    }

    /**
     * Reads Id, EquipmentId, EquipmentName, then InstallPosition, matching the write order;
     * swapping any two lines would mix up fields.
     */
    protected EquipmentFixingBean(Parcel in) {
        Id = in.readString();
        EquipmentId = in.readString();
        EquipmentName = in.readString();
        InstallPosition = in.readString();
    }

    /**
     * Android finds this static CREATOR by name to rebuild the object from a Parcel.
     */
    public static final Creator<EquipmentFixingBean> CREATOR = new Creator<EquipmentFixingBean>() {
        @Override
        public EquipmentFixingBean createFromParcel(Parcel in) {
            return new EquipmentFixingBean(in);
        }

        @Override
        public EquipmentFixingBean[] newArray(int size) {
            return new EquipmentFixingBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in the Parcel constructor.
        dest.writeString(Id);
        dest.writeString(EquipmentId);
        dest.writeString(EquipmentName);
        dest.writeString(InstallPosition);
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getEquipmentId() {
        return EquipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        EquipmentId = equipmentId;
    }

    public String getEquipmentName() {
        return EquipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        EquipmentName = equipmentName;
    }

    public String getInstallPosition() {
        return InstallPosition;
    }

    public void setInstallPosition(String installPosition) {
        InstallPosition = installPosition;
    }

}
