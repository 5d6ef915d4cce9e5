/*
 * Stores downloaded inspection plans with their points in the app database and reads a plan back
 * by task id. Saving writes each plan, then replaces its point rows, which are linked to the plan
 * through TaskId. Errors are logged only: a failed read gives null and a failed save stops
 * quietly.
 */
package tw.pelrolio.android.session;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanPointBean;
import tw.pelrolio.android.core.InspectionPlanRepository;
import tw.pelrolio.android.util.DatabaseManager;

/**
 * Gives the store of downloaded inspection plans (the app's xUtils database, like
 * CommunityDbRepository): a plan is looked up by its task id.
 */
public class InspectionPlanManagerProvider implements InspectionPlanRepository {

    private static InspectionPlanManagerProvider instance;

    private InspectionPlanManagerProvider() {
    }

    public static synchronized InspectionPlanRepository getInstance() {
        if (instance == null) {
            instance = new InspectionPlanManagerProvider();
        }
        return instance;
    }

    @Override
    public InspectionPlanBean findPlan(String taskId) {
        try {
            // Returns null when no plan has this id or the read fails.
            return DatabaseManager.getInstance().getDb().findById(InspectionPlanBean.class, taskId);
        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void savePlans(List<InspectionPlanBean> plans) {
        try {
            DbManager db = DatabaseManager.getInstance().getDb();
            for (InspectionPlanBean plan : plans) {
                db.saveOrUpdate(plan);
                // Old points of the plan are deleted first, so a re-downloaded plan replaces its
                // point list instead of adding to it.
                db.delete(InspectionPlanPointBean.class, WhereBuilder.b("TaskId", "=", plan.getTaskId()));
                if (plan.getPoints() != null) {
                    for (InspectionPlanPointBean point : plan.getPoints()) {
                        // 点位按所属计划的 TaskId 存取
                        point.setTaskId(plan.getTaskId());
                        db.save(point);
                    }
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
