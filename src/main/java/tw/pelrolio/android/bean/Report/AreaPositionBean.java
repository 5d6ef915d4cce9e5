/*
 * Plain mutable holder for three text values, IID, Name and Remarks; each getter returns its field
 * unchanged, each setter overwrites it without checks, and all start null.
 */
package tw.pelrolio.android.bean.Report;

public class AreaPositionBean {
    private String IID;
    private String Name;
    private String Remarks;

    public String getIID() {
        return IID;
    }

    public void setIID(String IID) {
        this.IID = IID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }
}
