/*
 * Declares the calls for building a temporary task. Level, check-role and liable-user picks come
 * back through the on...Selected callbacks, the four ids and the rate come in through setters, and
 * save takes the remark. In TemporaryTaskPresenterImpl, initData must run before any call that
 * rebuilds the title.
 */
package tw.pelrolio.android.ui.inspectionPlan.contract;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.LiableUserBean;
import tw.pelrolio.android.bean.InspectionPlan.TaskLevelInfoBean;
import tw.pelrolio.android.bean.InspectionPlan.TaskLevelInfoBean.CheckRolesBean;

public interface TemporaryTaskPresenter {
    void init();

    void initData();

    void loadTaskLevels();

    void selectCheckRoles();

    void openLiableUserQuery();

    void showRateEditor();

    void onLiableUsersSelected(List<LiableUserBean> list);

    void setTaskLevels(List<TaskLevelInfoBean> taskLevelList);

    void onTaskLevelsSelected(List<TaskLevelInfoBean> selectedTaskLevels);

    void onCheckRolesSelected(List<CheckRolesBean> selectedCheckRoles);

    void setRate(String rate);

    void setTypeId(String typeId);

    void setModeId(String modeId);

    void setPeriodId(String periodId);

    void setScoreId(String scoreId);

    void save(String remark);

    void clearCheckRoles();

    void clearLiableUsers();
}
