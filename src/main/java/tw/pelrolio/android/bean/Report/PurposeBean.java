package tw.pelrolio.android.bean.Report;

import java.io.Serializable;

/**
 * One purpose choice of a material requisition.
 */
public class PurposeBean implements Serializable {

    private String Name;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }
}
