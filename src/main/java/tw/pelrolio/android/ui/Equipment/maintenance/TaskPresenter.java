/*
 * Runs the screen for one task that can hold space lines and equipment, deciding which tabs exist,
 * which label is highlighted, when a space scan counts and when the task may be finished.
 * handleIntent must run first: it stores the task id and type and loads the task that
 * refreshCounts and selectTab read. handleSpaceScan accepts a code only if it matches the task's
 * space exactly and the current time is inside the task window. finishTask asks the model for the
 * space scan state, then checks the space result, every equipment result and the session user info
 * before marking the task done.
 */
package tw.pelrolio.android.ui.Equipment.maintenance;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.NewEquipment.EquipmentBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentFileBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentTaskBean;
import tw.pelrolio.android.bean.NewEquipment.model.EquipmentTaskBeanModel;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.Equipment.contract.TaskView;
import tw.pelrolio.android.ui.Equipment.contract2.EquipmentTabView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class TaskPresenter implements TaskView {
    /**
     * Session source; finishTask requires its user info to be non-null.
     */
    private final UserRepository dataManager;
    private final EquipmentTabView view;
    private final EquipmentTaskBeanModel taskModel;
    /**
     * Loaded in handleIntent; refreshCounts and selectTab dereference it, so they need it to have
     * been found.
     */
    private EquipmentTaskBean task;
    private String taskId;
    private String taskType;

    public TaskPresenter(EquipmentTabView view) {
        this.view = view;
        taskModel = new EquipmentTaskBeanModel();
        dataManager = SessionManager.getInstance();
    }

    @Override
    public void handleIntent(Intent intent) {
        taskId = intent.getStringExtra("TaskId");
        taskType = intent.getStringExtra("taskType");
        task = taskModel.getEquipmentTask(taskType, taskId);
        view.initActionBar(taskType);
        if (task != null) {
            // Tabs and listeners learn whether the task has space lines and equipment from whether
            // each count is nonzero; 0 space lines and 5 equipment give false, true.
            view.initTabLayout(taskType, task.getSpaceLineCount() == 0 ? false : true, task.getEquipmentCount() == 0 ? false : true);
            view.initListener(task.getSpaceLineCount() == 0 ? false : true, task.getEquipmentCount() == 0 ? false : true);
            // An empty label reaches the default branch, so no tab colors change here.
            selectTab("");
        }
        // For version types with this prefix, the complete area is hidden unless the task type is
        // the string 2.
        if(App.getApplication().getString(R.string.VERSION_TYPE).startsWith("xinghe")&&!"2".equals(taskType)){
            view.setLlCompleteVisible(View.GONE);
        }
    }

    @Override
    public void refreshCounts() {
        // Undone and done counts come from the model; the space and equipment flags reuse the
        // loaded task's counts.
        long undoes = taskModel.getEquipmentCount(taskId, false);
        long doness = taskModel.getEquipmentCount(taskId, true);
        view.setTabSumView(undoes, doness, task.getSpaceLineCount() == 0 ? false : true, task.getEquipmentCount() == 0 ? false : true);
    }

    @Override
    public void selectTab(String tabClicked) {
        // Each known label gets pager_title_color and the other three get text_color. The bottom
        // bar is hidden when getTaskStatue is 2 and shown otherwise, and an unknown label changes
        // nothing.
        switch (tabClicked) {
            case "巡检任务":
                view.setTvTaskTextColor(R.color.pager_title_color);
                view.setTvSpaceTextColor(R.color.text_color);
                view.setTvEquipmentTextColor(R.color.text_color);
                view.setTvDoneEquipmentTextColor(R.color.text_color);
                view.setLLBottomVisible(task.getTaskStatue() == 2 ?
                        View.GONE : View.VISIBLE);
                break;
            case "巡检空间":
                view.setTvTaskTextColor(R.color.text_color);
                view.setTvSpaceTextColor(R.color.pager_title_color);
                view.setTvEquipmentTextColor(R.color.text_color);
                view.setTvDoneEquipmentTextColor(R.color.text_color);
                view.setLLBottomVisible(task.getTaskStatue() == 2 ?
                        View.GONE : View.VISIBLE);
                break;
            case "未巡检设备":
                view.setTvTaskTextColor(R.color.text_color);
                view.setTvSpaceTextColor(R.color.text_color);
                view.setTvEquipmentTextColor(R.color.pager_title_color);
                view.setTvDoneEquipmentTextColor(R.color.text_color);
                view.setLLBottomVisible(task.getTaskStatue() == 2 ?
                        View.GONE : View.VISIBLE);
                break;
            case "已巡检设备":
                view.setTvTaskTextColor(R.color.text_color);
                view.setTvSpaceTextColor(R.color.text_color);
                view.setTvEquipmentTextColor(R.color.text_color);
                view.setTvDoneEquipmentTextColor(R.color.pager_title_color);
                view.setLLBottomVisible(task.getTaskStatue() == 2 ?
                        View.GONE : View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public String getTaskId() {
        return taskId;
    }

    @Override
    public void openScan() {
        // Passes the fixed value 2 to toScanView.
        view.toScanView(2);
    }

    @Override
    public void finishTask() {
        // Both branches refuse while the space scan state is false; only the message differs,
        // depending on whether scanning is required.
        if (taskModel.isShouldScan(taskType, taskId)) {
            if (!taskModel.getEquipmentTaskSpaceState(taskType, taskId)) {
                view.showMsg("请先扫描机房二维码再执行操作");
                return;
            }
        } else {
            if (!taskModel.getEquipmentTaskSpaceState(taskType, taskId)) {
                view.showMsg("");
                return;
            }
        }
        // The task is reloaded from the model, so the checks below read stored results.
        EquipmentTaskBean equipmentTask = taskModel.getEquipmentTask(taskType, taskId);
        if (equipmentTask == null) {
            view.showMsg("");
        } else if (equipmentTask.getSpaceLineCount() != 0 &&
                CommonUtils.isBlank(equipmentTask.getSpaceResult())) {
            view.showMsg("还有设备空间没有巡检完成，不能完成任务");
        } else {
            List<EquipmentBean> equipments = taskModel.getEquipmentBeanList(equipmentTask.getTaskId());
            if (equipments == null) {
                equipments = new ArrayList<>();
            }
            // The first equipment entry with a blank result stops finishing; null entries are
            // skipped.
            for (EquipmentBean equipment : equipments) {
                if (equipment == null) {
                    continue;
                }
                List<EquipmentFileBean> filePathList = taskModel.getFiles(equipment.getTaskId(), equipment.getTeId());
                if (filePathList == null) {
                    filePathList = new ArrayList<>();
                }
                StringBuilder filePathSb = new StringBuilder();
                int pathSize = filePathList.size();
                for (int i = 0; i < pathSize; i++) {
                    filePathSb.append(filePathList.get(i).getFilePath());
                    if (i != pathSize - 1) {
                        filePathSb.append(",");
                    }
                }
                String filePath = filePathSb.toString();
                if (!CommonUtils.isBlank(filePath)) {
                    boolean isOK = false;
                    String[] pathArray = filePath.split(",");
                    for (String path : pathArray) {
                        if (!CommonUtils.isBlank(path)) {
                            isOK = true;
                            break;
                        }
                    }
                }
                if (CommonUtils.isBlank(equipment.getResult())) {
                    view.showMsg("还有设备没有巡检,不能完成任务");
                    return;
                }
            }
            if (dataManager.getUserInfo() == null) {
                view.showMsg("");
            } else {
                // A true return from updateEquipmentTaskState is handled as failure and stops
                // here; false leads to isUpdateTaskBean and the success path.
                boolean b = taskModel.updateEquipmentTaskState(taskType, taskId);
                if (b) {
                    view.showMsg("完成失败,请重试");
                    return;
                } else {
                    taskModel.isUpdateTaskBean(taskId, taskType);
                    view.showMsg("任务完成,请在网络条件良好的情况下同步数据到服务器");
                    view.hideLLBottom();
                    // view.result(true) runs 1000 ms later, after the message has been shown and
                    // the bottom bar hidden.
                    view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            view.result(true);
                        }
                    }, 1000);
                }
            }
        }
    }

    @Override
    public void handleSpaceScan(String result) {
        // Space codes must equal the task's space id exactly, unlike equipment codes in
        // EquipmentPresenter, which are matched by containment.
        if (CommonUtils.isBlank(result)) {
            view.showMsg("你扫描的似乎不是机房的二维码哦");
        } else {
            EquipmentTaskBean equipmentTask = taskModel.getEquipmentTask(taskType, taskId);
            if (equipmentTask == null) {
                view.showMsg("");
            } else if (!equipmentTask.getSpaceId().equals(result)) {
                view.showMsg("请检查是否到达对应的机房");
            } else {
                // Even a matching code is refused outside the task's time window.
                boolean workTime = isWithinWorkTime(taskId);
                if (!workTime) {
                    view.showMsg(x.app().getString(R.string.work_time_out));
                }else {
                    // A true return means the scan state was not saved. On false, the last scan
                    // time is stamped and the space data reloaded.
                    boolean isError = taskModel.updateEquipmentTaskScanState(taskType, equipmentTask.getTaskId(), result);
                    if (isError) {
                        view.showMsg("");
                    } else {
                        taskModel.updateLastPointScanTime(taskType, equipmentTask.getTaskId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
                        view.showMsg(equipmentTask.getSpaceName() + ",现在可以开始登记了");
                        view.reloadSpaceData();
                    }
                }
            }
        }
    }


    /**
     * True only when now lies strictly between the task's begin and end times: with 08:00:00 to
     * 18:00:00, 12:00 is inside but exactly 18:00:00 is not. A missing task gives false, and the
     * lookup pairs the taskType field with the given id.
     */
    private boolean isWithinWorkTime(String taskId) {
        boolean workTime = false;
        EquipmentTaskBean equipmentTask = taskModel.getEquipmentTask(taskType, taskId);
        if (equipmentTask != null) {
            long beginTime = DateUtils.parseTimeMillis(equipmentTask.getTaskBeginTime(), "yyyy-MM-dd HH:mm:ss");
            long endTime = DateUtils.parseTimeMillis(equipmentTask.getTaskEndTime(), "yyyy-MM-dd HH:mm:ss");
            long nowTime = System.currentTimeMillis();
            workTime =  nowTime < endTime && nowTime > beginTime;
        }
        return workTime;
    }
}
