/*
 * Shows one task's details and records who finished it. initTask must run first because it stores
 * the task id and reads the task type from the bundle; every model lookup uses both.
 * chooseFinishUsers loads the candidate users for the dialog, onUsersSelected writes the picked
 * codes and names back to the task as comma-separated strings, and loadData fills every text
 * field, using the placeholder for any missing value.
 */
package tw.pelrolio.android.ui.Equipment.maintenance;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.NewEquipment.EquipmentTaskBean;
import tw.pelrolio.android.bean.NewEquipment.TaskFinishUserBean;
import tw.pelrolio.android.bean.NewEquipment.model.EquipmentTaskBeanModel;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.Equipment.contract.TaskFinishUserView;
import tw.pelrolio.android.ui.Equipment.contract2.EquipmentFinishUserView;
import tw.pelrolio.android.util.CommonUtils;

public class EquipmentTaskPresenter implements TaskFinishUserView {
    private EquipmentFinishUserView view;

    private UserRepository userManager;
    private EquipmentTaskBeanModel model;

    private String taskId;
    private String taskType;

    public EquipmentTaskPresenter(EquipmentFinishUserView view) {
        this.view = view;

        model = new EquipmentTaskBeanModel();
        userManager = SessionManager.getInstance();
    }

    @Override
    public void initTask(String taskId, Bundle bundle) {
        this.taskId = taskId;
        // The task type comes only from the bundle; a missing key leaves it null for later
        // lookups.
        taskType = bundle.getString("taskType");
        view.initListener();
    }

    @Override
    public void chooseFinishUsers() {
        List<TaskFinishUserBean> list = model.getTaskFinishUser(taskId);
        view.showFinishUserDialog(list);
    }

    @Override
    public void onUsersSelected(List<TaskFinishUserBean> list) {
        // An empty or null selection changes nothing, so existing finisher values stay as they
        // were.
        if (!CommonUtils.isListEmpty(list)){
            StringBuilder mUserID = new StringBuilder();
            StringBuilder mUserName = new StringBuilder();
            for (TaskFinishUserBean bean:list) {
                mUserID.append(bean.getUserCode()).append(",");
                mUserName.append(bean.getUserName()).append(",");
            }
            // Every entry appends a trailing comma, so this holds whenever the list is non-empty;
            // for codes A and B the builder goes from "A,B," to "A,B".
            if (mUserID.toString().contains(",")){
                mUserID = new StringBuilder(mUserID.substring(0, mUserID.length() - 1));
                mUserName = new StringBuilder(mUserName.substring(0, mUserName.length() - 1));
            }
            EquipmentTaskBean bean = model.getEquipmentTask(taskType,taskId);
            // If the task cannot be found, the joined strings are discarded and the view is not
            // updated.
            if (bean == null) return;
            bean.setTaskFinishUser(mUserID.toString());
            bean.setTaskFinishName(mUserName.toString());
            model.updateEquipmentTask(bean);
            view.setTvTimeText(bean.getTaskFinishName());
        }
    }

    @Override
    public void loadData() {
        EquipmentTaskBean mTask = model.getEquipmentTask(taskType,taskId);

        String mTaskID;
        String mEquipment;
        String mTaskStatus;
        String mTaskNum;
        String mTaskName;
        String mContent;
        String mBeginTime;
        String mEndTime;
        String mRoleName;
        String mRemark;
        String mConcept;
        String mDate;
        // With no task, every field shows the placeholder and the finisher text is left unset.
        if (mTask == null) {
            mTaskID = "";
            mEquipment = "";
            mTaskStatus = "";
            mTaskNum = "";
            mTaskName = "";
            mContent = "";
            mBeginTime = "";
            mEndTime = "";
            mRoleName = "";
            mRemark = "";
            mConcept = "";
            mDate = "";
            mTaskID += "无";
            mEquipment += "无";
            mTaskStatus += "无";
            mTaskNum += "无";
            mTaskName += "无";
            mContent += "无";
            mBeginTime += "无";
            mEndTime += "无";
            mRoleName += "无";
            mRemark += "无";
            mConcept += "无";
            mDate += "无";
        } else {
            mTaskID = "";
            // The equipment field stays empty whenever a task exists, unlike the placeholder used
            // when there is none.
            mEquipment = "";
            mTaskStatus = "";
            mTaskNum = "";
            mTaskName = "";
            mContent = "";
            mBeginTime = "";
            mEndTime = "";
            mRoleName = "";
            mRemark = "";
            mConcept = "";
            mDate = "";
            mTaskID += (CommonUtils.isBlank(mTask.getTaskNO()) ? "无"
                    : mTask.getTaskNO());
            // Status comes from the execution begin time and state: blank begin time means not
            // started; otherwise a state above 1 means finished and 1 or less means in progress.
            mTaskStatus += (CommonUtils.isBlank(mTask.getExecuteBeginTime())
                    ? "未开始"
                    : mTask.getTaskStatue() > 1 ? "已完成"
                    : "执行中");
            mTaskNum += (CommonUtils.isBlank(mTask.getCommName()) ? "无"
                    : mTask.getCommName());
            mTaskName += (CommonUtils.isBlank(mTask.getSpaceName()) ? "无"
                    : mTask.getSpaceName());
            mContent += (CommonUtils.isBlank(mTask.getTaskContent()) ? "无"
                    : mTask.getTaskContent());
            // Begin and end times are shown as stored, with no placeholder, so a null value would
            // appear as the text "null".
            mBeginTime += mTask.getTaskBeginTime();
            mEndTime += mTask.getTaskEndTime();
            mRoleName += (CommonUtils.isBlank(mTask.getTaskRoleName()) ? "无"
                    : mTask.getTaskRoleName());
            mRemark += (CommonUtils.isBlank(mTask.getRemark()) ? "无"
                    : mTask.getRemark());

            UserInfo info;
            info = userManager.getUserInfo();
            String name = "无";
            // This field shows the logged-in user's name rather than a task field, with the
            // placeholder when no user is logged in.
            mConcept += (info != null ? info.getUserName() : name);

            // A blank execution begin time shows the pending-inspection text instead of a time.
            mDate += (CommonUtils.isBlank(mTask.getExecuteBeginTime())
                    ? "待巡检"
                    : mTask.getExecuteBeginTime());
        }

        view.setTvTaskText(mTaskID);
        view.setTvEquipmentText(mEquipment);
        view.setTvNumText(mTaskStatus);
        view.setTvDateText(mTaskNum);
        view.setTvStateText(mTaskName);
        view.setTvAddressText(mContent);
        view.setTvTypeText(mBeginTime);
        view.setTvCodeText(mEndTime);
        view.setTvOwnerText(mRoleName);
        view.setTvNameText(mRemark);
        view.setTvRemarkText(mConcept);
        // The setter names don't match the values: task status goes to the number field,
        // organisation name to the date field, and so on, so any change must follow this mapping
        // rather than the names.
        view.setTvUserText(mDate,taskType);
        if (mTask != null) {
            view.setTvTimeText(mTask.getTaskFinishName());
        }
    }
}
