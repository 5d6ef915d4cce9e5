/*
 * Declares the task level screen contract: it loads levels by a config type id, fills project,
 * liable user, level, check role and rate text, and saves the task with all of those values plus a
 * remark.
 */
package tw.pelrolio.android.ui.inspectionPlan.view;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.TaskLevelInfoBean;

/**
 * Description : 巡检计划工单
 */

public interface TaskLevelView {
    // 初始化ActionBar
    void initActionBar();

    // 初始化监听事件
    void initListener();

    // 显示提示信息
    void showMsg(String msg);

    void getTaskLevel(String configTypeId);

    /**
     * Takes ten strings: id and name pairs for project, liable user, task level and check role,
     * then rate and remark.
     */
    void saveTask(String projectId, String projectName, String liableUserId, String liableUserName, String taskLevelId,
                  String taskLevel, String checkRoleId, String checkRole, String rate, String remark);

    void toLiableUserQUeryActivity();

    void showRateEditDialog();

    void setTextProjectName(String name);

    void setTextLiableUserName(String name);

    void setTvTaskLevelText(String name);

    void setTvCheckRoleText(String name);

    void setTvRateText(String text);

    /**
     * Both list setters take a full list and a second list named for the user, both with the same
     * element type.
     */
    void setTaskLevelList(List<TaskLevelInfoBean> data, List<TaskLevelInfoBean> userList);

    void setCheckRolesList(List<TaskLevelInfoBean.CheckRolesBean> data, List<TaskLevelInfoBean.CheckRolesBean> userList);
}
