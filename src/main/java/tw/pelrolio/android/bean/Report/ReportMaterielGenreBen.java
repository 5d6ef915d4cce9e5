/*
 * Genre with a string Id, Name and SortCode; unlike ReportDepotBean it is only Serializable, not
 * Parcelable.
 */
package tw.pelrolio.android.bean.Report;

import java.io.Serializable;

/**
 * A material genre; SortCode grows by four characters a level.
 */
public class ReportMaterielGenreBen implements Serializable {

    private String Id;
    private String Name;
    /**
     * With four characters a level, length divided by four gives the level: an eight-character
     * code is at level two.
     */
    private String SortCode;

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
