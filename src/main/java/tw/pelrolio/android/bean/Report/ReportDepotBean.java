/*
 * Depot with a string Id, Name and SortCode that can be passed between Android components as a
 * Parcelable, with plain getters and setters.
 */
package tw.pelrolio.android.bean.Report;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A depot; SortCode grows by four characters a level, so a child's code starts with its parent's.
 */
public class ReportDepotBean implements Parcelable {

    private String Id;
    private String Name;
    /**
     * Under the four-characters-a-level rule, a parent coded 0001 could have a child coded
     * 00010003, which is eight characters at level two. Nothing in this class checks the rule.
     */
    private String SortCode;

    public ReportDepotBean() {
    }

    /**
     * Reads Id, Name and SortCode in the same order writeToParcel writes them. The two must change
     * together, or the values land in the wrong fields.
     */
    protected ReportDepotBean(Parcel in) {
        Id = in.readString();
        Name = in.readString();
        SortCode = in.readString();
    }

    public static final Creator<ReportDepotBean> CREATOR = new Creator<ReportDepotBean>() {
        @Override
        public ReportDepotBean createFromParcel(Parcel in) {
            return new ReportDepotBean(in);
        }

        @Override
        public ReportDepotBean[] newArray(int size) {
            return new ReportDepotBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(Id);
        parcel.writeString(Name);
        parcel.writeString(SortCode);
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getSortCode() {
        return SortCode;
    }

    public void setSortCode(String SortCode) {
        this.SortCode = SortCode;
    }
}
