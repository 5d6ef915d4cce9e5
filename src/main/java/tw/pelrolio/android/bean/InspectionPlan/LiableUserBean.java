package tw.pelrolio.android.bean.InspectionPlan;

import java.io.Serializable;

/**
 * A user who can be made liable for (check) a temporary task, as the SearchTaskUser answer lists them.
 */
public class LiableUserBean implements Serializable {
    private String UserCode;
    private String UserName;

    public String getUserCode() {
        return UserCode;
    }

    public String getUserName() {
        return UserName;
    }

}
