/*
 * Read-only holder of one visitor entry. It has no setters or argument constructor, so its fields
 * stay null unless set reflectively.
 */
package tw.pelrolio.android.bean.InspectionPlan;

import java.io.Serializable;

/**
 * 任务的访客记录（服务器下发的列表项）
 */
public class PlanVisitorBean implements Serializable {
    /** 巡检人 */
    private String UserName;
    /** 巡检人电话 */
    private String MobileTel;
    /** 到点巡检的时间 */
    private String VisitTime;

    public String getUserName() {
        return UserName;
    }

    public String getMobileTel() {
        return MobileTel;
    }

    public String getVisitTime() {
        return VisitTime;
    }

}
