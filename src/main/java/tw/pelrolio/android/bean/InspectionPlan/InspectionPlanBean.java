/*
 * Only TaskId and PlanName are columns. The Points list lives only in memory, and
 * loadInspectionPlanMustPointList rereads this task's stored point rows through the
 * DatabaseManager instance.
 */
package tw.pelrolio.android.bean.InspectionPlan;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.util.DatabaseManager;

import org.xutils.db.annotation.Column;
import org.xutils.ex.DbException;
import org.xutils.db.annotation.Table;

/**
 * 旧版巡查计划：按 TaskId 存取（xUtils 表），点位在 InspectionPlanPointBean 表中按 TaskId 存取
 */
@Table(name = "InspectionPlanBean")
public class InspectionPlanBean implements Serializable {

    /**
     * autoGen is false, so TaskId must be set before saving because xUtils will not generate it.
     */
    @Column(name = "TaskId", isId = true, autoGen = false)
    private String TaskId;
    // 计划名称（服务器下发的 PlanName）；xUtils 建表至少要一列非主键
    @Column(name = "PlanName")
    private String PlanName;
    // 服务器随计划下发的点位（不是本表的列，存入 InspectionPlanPointBean 表）
    private List<InspectionPlanPointBean> Points;

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public List<InspectionPlanPointBean> getPoints() {
        return Points;
    }

    /**
     * 任务的点位（InspectionPlanPointBean 表中本任务的行）；sortMode 0 按排序值、1 按扫码时间，由调用方排序。
     */
    public List<InspectionPlanPointBean> loadInspectionPlanMustPointList(int sortMode) {
        try {
            // The method does not read sortMode; rows come back in whatever order the query
            // yields.
            List<InspectionPlanPointBean> points = DatabaseManager.getInstance().getDb().selector(InspectionPlanPointBean.class)
                    .where("TaskId", "=", TaskId)
                    .findAll();
            // Never returns null: a null result becomes an empty list, and a DbException below
            // also gives one.
            return points == null ? new ArrayList<InspectionPlanPointBean>() : points;
        } catch (DbException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }
}
