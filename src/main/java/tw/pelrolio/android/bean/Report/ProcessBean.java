package tw.pelrolio.android.bean.Report;

import java.io.Serializable;

/**
 * A node of the requisition process tree; Pid is the parent's Id, -1 at the top.
 */
public class ProcessBean implements Serializable {

    private int Id;
    private int Pid;
    private String Name;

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
