package tw.pelrolio.android.bean.Report;

import java.io.Serializable;

/**
 * A depot; SortCode grows by four characters a level, so a child's code starts with its parent's.
 */
public class ReportDepotBean implements Serializable {

    private String Id;
    private String Name;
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
