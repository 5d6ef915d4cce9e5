package tw.pelrolio.android.bean.InspectionPlan;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 旧版巡查计划：按 TaskId 存取（xUtils 表），点位随任务一起下发
 */
@Table(name = "InspectionPlanBean")
public class InspectionPlanBean implements Serializable {

    @Column(name = "TaskId", isId = true, autoGen = false)
    private String TaskId;
    private List<InspectionPlanPointBean> Points;

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    /**
     * 任务的点位；sortMode 0 按排序值、1 按扫码时间，由调用方排序。
     */
    public List<InspectionPlanPointBean> loadInspectionPlanMustPointList(int sortMode) {
        return Points == null ? new ArrayList<InspectionPlanPointBean>() : new ArrayList<>(Points);
    }
}
