package tw.pelrolio.android.bean.Report;

import java.io.Serializable;

/**
 * One ascription (ownership) choice of a material requisition, as the server lists it.
 */
public class AscriptionBean implements Serializable {

    private String Name;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }
}
