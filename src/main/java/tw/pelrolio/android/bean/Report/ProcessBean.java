/*
 * Tree node with an integer Id, a parent Pid and a Name that can be passed between Android
 * components as a Parcelable, with plain getters and setters besides.
 */
package tw.pelrolio.android.bean.Report;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A node of the requisition process tree; Pid is the parent's Id, -1 at the top.
 */
public class ProcessBean implements Parcelable {

    private int Id;
    private int Pid;
    private String Name;

    public ProcessBean() {
    }

    /**
     * Reads Id, Pid and Name in exactly the order writeToParcel writes them. Changing one order
     * without the other puts values into the wrong fields.
     */
    protected ProcessBean(Parcel in) {
        Id = in.readInt();
        Pid = in.readInt();
        Name = in.readString();
    }

    /**
     * Android rebuilds instances and arrays from a Parcel through this field, which must be
     * public, static, final and named CREATOR.
     */
    public static final Creator<ProcessBean> CREATOR = new Creator<ProcessBean>() {
        @Override
        public ProcessBean createFromParcel(Parcel in) {
            return new ProcessBean(in);
        }

        @Override
        public ProcessBean[] newArray(int size) {
            return new ProcessBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(Id);
        parcel.writeInt(Pid);
        parcel.writeString(Name);
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public int getPid() {
        return Pid;
    }

    public void setPid(int Pid) {
        this.Pid = Pid;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }
}
