package tw.pelrolio.android.bean.Report;

import java.io.Serializable;

/**
 * One time a work order's return visit was sent back: who sent it back, when and why.
 */
public class RetreatVisitBean implements Serializable {

    private String UserName;
    private String BackTime;
    private String BackReason;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getBackTime() {
        return BackTime;
    }

    public void setBackTime(String BackTime) {
        this.BackTime = BackTime;
    }

    public String getBackReason() {
        return BackReason;
    }

    public void setBackReason(String BackReason) {
        this.BackReason = BackReason;
    }
}
