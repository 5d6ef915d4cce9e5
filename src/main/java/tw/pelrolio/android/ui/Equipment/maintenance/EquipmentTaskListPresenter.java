/*
 * Drives the equipment task list screen: loading and sorting tasks per tab, scan-based check-in at
 * a machine room, finishing tasks, and routing to download or upload screens. handleIntent sets
 * taskType, and every model query uses it. showTab and setSpaceFilter update pageType, spaceId and
 * scanAll, then call loadTasks, which queries and sorts in the Runnable given to view.run and
 * publishes results through view.post. openEquipmentTask stores taskId and position for the
 * follow-up calls handleSpaceScan and refreshList. openTaskDetail runs a chain of checks before
 * marking a task finished and reloading.
 */
package tw.pelrolio.android.ui.Equipment.maintenance;

import android.content.Intent;
import android.view.View;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.NewEquipment.EquipmentBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentFileBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentTaskBean;
import tw.pelrolio.android.bean.NewEquipment.model.EquipmentTaskBeanModel;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.Equipment.contract.TaskListView;
import tw.pelrolio.android.ui.Equipment.contract2.EquipmentTaskView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class EquipmentTaskListPresenter implements TaskListView {
    private EquipmentTaskView view;
    /**
     * Last published list; null until the first load completes, which refreshList relies on to
     * skip updating.
     */
    private List<EquipmentTaskBean> taskList;
    private final EquipmentTaskBeanModel taskModel;
    /**
     * Task chosen in openEquipmentTask; handleSpaceScan reads it, so a scan result only makes
     * sense after that call.
     */
    private String taskId;
    private String spaceId;
    private boolean screened;
    private String taskType;
    /**
     * Selected tab, 1 to 4; tab 4 also switches setList into its alternate mode.
     */
    private int pageType = 1;
    private final LineReportModel reportModel;

    private boolean scanAll;

    private final UserRepository userManager;

    /**
     * Row index of the last opened task, used by refreshList to mark that row as scanned.
     */
    private int position;

    /**
     * Incremented on every loadTasks call so that results from an older, slower load can be
     * recognised and dropped.
     */
    private int loadGeneration;

    public EquipmentTaskListPresenter(EquipmentTaskView view) {
        this.view = view;
        taskModel = new EquipmentTaskBeanModel();
        scanAll = false;
        taskType = "";

        userManager = SessionManager.getInstance();
        reportModel = new LineReportModel();
    }

    @Override
    public void handleIntent(Intent intent) {
        // A blank task type leaves the screen uninitialised and, after a one-second delay, shows
        // an error and closes it.
        taskType = intent.getStringExtra("taskType");
        if (CommonUtils.isBlank(taskType)) {
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.showMsg("参数错误");
                    view.exit();
                }
            }, 1000);
        } else {
            view.initActionBar(taskType);
            view.initRecyclerView(taskType);
            view.initListener();
            view.initTabLayout();
        }
    }

    @Override
    public void showTab(int tabPosition) {
        pageType = tabPosition;
        loadTasks();
    }

    @Override
    public void openScan(int requestCode) {
        view.toScanView(requestCode);
    }

    @Override
    public void setSpaceFilter(String spaceId, boolean scanAll) {
        this.spaceId = spaceId;
        // The flag is kept as scanAll and passed to every later list query, not only to
        // this one.
        this.scanAll = scanAll;
        view.setSpaceId(spaceId);
        if (scanAll) {
            // A full scan first updates points for the space through the model and reports how
            // many were updated, before the list is reloaded.
            long update = taskModel.onKeyUpdatePoint(taskType, spaceId);
            view.showMsg("一键扫描了" + update + "个点位");
        }
        loadTasks();
    }

    @Override
    public void loadTasks() {
        view.setProgressVisible(true);
        // The selected tab's background gets -1 and the others 0; a pageType outside 1 to 4
        // changes no background.
        switch (pageType) {
            case 1:
                view.setDayBg(-1);
                view.setWeekBg(0);
                view.setMoreBg(0);
                view.setOtherBg(0);
                break;
            case 2:
                view.setDayBg(0);
                view.setWeekBg(-1);
                view.setMoreBg(0);
                view.setOtherBg(0);
                break;
            case 3:
                view.setDayBg(0);
                view.setWeekBg(0);
                view.setMoreBg(-1);
                view.setOtherBg(0);
                break;
            case 4:
                view.setDayBg(0);
                view.setWeekBg(0);
                view.setMoreBg(0);
                view.setOtherBg(-1);
                break;
        }
        // Capturing both values lets the callback compare against the live counter and keeps the
        // tab mode matching the list that was queried, even if pageType changes meanwhile.
        final int generation = ++loadGeneration;
        final int loadPageType = pageType;
        view.run(new Runnable() {
            @Override
            public void run() {
                final List<EquipmentTaskBean> loadedList = sortTasksByTime(
                        taskModel.getEquipmentTaskList(taskType, loadPageType, spaceId, scanAll));

                // The four status counts are queried by task type only, so they ignore the space
                // filter and the selected tab.
                final long notStartCount = taskModel.getEquipmentTaskCount(taskType, 1);
                final long executeCount = taskModel.getEquipmentTaskCount(taskType, 2);
                final long finishCount = taskModel.getEquipmentTaskCount(taskType, 3);
                final long allCount = taskModel.getEquipmentTaskCount(taskType, 4);
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        // Example: loads A and B start with generations 5 and 6; when A finishes,
                        // loadGeneration is already 6, so A's list is discarded and only B's
                        // reaches the view.
                        if (generation != loadGeneration) {
                            return;
                        }
                        taskList = loadedList;
                        view.setNoContentVisible(CommonUtils.isListEmpty(taskList) ? View.VISIBLE : View.GONE);
                        view.setList(taskList, loadPageType == 4);
                        view.initWorkCount(String.valueOf(notStartCount), String.valueOf(executeCount),
                                String.valueOf(finishCount), String.valueOf(allCount));
                        view.setProgressVisible(false);
                    }
                });
            }
        });
    }

    /**
     * Returns true when the task is missing or the current time lies outside its begin/end range.
     */
    public boolean isTaskTimeout(String taskId) {
        EquipmentTaskBean bean = taskModel.getEquipmentTask(taskType, taskId);
        if (bean == null) {
            return true;
        }
        String beginTimeStr = bean.getTaskBeginTime();
        String endTimeStr = bean.getTaskEndTime();

        long beginTime = DateUtils.parseTimeMillis(beginTimeStr, "yyyy-MM-dd HH:mm:ss");
        long endTime = DateUtils.parseTimeMillis(endTimeStr, "yyyy-MM-dd HH:mm:ss");
        long currentTime = System.currentTimeMillis();

        return currentTime >= endTime || currentTime <= beginTime;
    }

    @Override
    public void openEquipmentTask(EquipmentTaskBean workTask, int position) {
        // The position is stored before validation, so refreshList may later use it even when the
        // task was rejected.
        this.position = position;
        if (workTask == null) {
            view.showMsg("数据异常");
        } else {
            taskId = workTask.getTaskId();
            if (isTaskTimeout(taskId)) {
                view.showMsg(x.app().getString(R.string.work_time_out));
            } else {
                // A task whose space was already scanned is not rescanned; the user is told to
                // register instead of being sent to the scanner.
                if (taskModel.getEquipmentTaskSpaceState(taskType, taskId)) {
                    view.showMsg("已经扫描过这个机房了,请登记");
                } else {
                    view.toScanView(2);
                }
            }
        }
    }

    @Override
    public void openScreening() {
        view.toScreeningActivity(pageType, screened, taskType);
    }

    @Override
    public void handleSpaceScan(String spaceId) {
        if (CommonUtils.isBlank(spaceId)) {
            view.showMsg("你扫描的似乎不是机房的二维码哦");
            return;
        }
        // Looks up the task stored by openEquipmentTask and requires the scanned space id to match
        // that task's space exactly.
        EquipmentTaskBean bean = taskModel.getEquipmentTask(taskType, taskId);
        if (bean == null) {
            view.showMsg("数据异常");
        } else if (!bean.getSpaceId().equals(spaceId)) {
            view.showMsg("请检查是否到达对应的机房");
        } else {
            if (isTaskTimeout(taskId)) {
                view.showMsg(x.app().getString(R.string.work_time_out));
            } else {
                // A true return from the scan-state update is treated as failure, and only a false
                // return moves on to the equipment screen.
                boolean isTrue = taskModel.updateEquipmentTaskScanState(taskType, bean.getTaskId(), spaceId);
                if (isTrue) {
                    view.showMsg("扫描失败,请重试");
                } else {
                    view.showMsg("已到达" + bean.getSpaceName() + ",现在可以开始登记了");
                    view.toEquipmentActivity(taskId, taskType);
                }
            }
        }
    }

    @Override
    public void openSpaceTask(EquipmentTaskBean workTask, int position) {
        this.position = position;
        if (workTask == null) {
            view.showMsg("数据异常");
        } else {
            view.toEquipmentActivity(workTask.getTaskId(), taskType);
        }
    }

    @Override
    public void refreshList() {
        if (taskList != null) {
            // Marks the row at the stored position in the cached list and redraws it without
            // querying the model; the position must still be within the list.
            taskList.get(position).setIsScan(true);
            view.setList(taskList, pageType == 4);
        }
    }

    @Override
    public void openToolDialog() {
        view.showToolDialog();
    }

    @Override
    public void downloadTasks() {
        // Any task still waiting to be uploaded blocks a new download.
        List<EquipmentTaskBean> upList = taskModel.updateEquipmentTaskBeanList(taskType);
        if (!CommonUtils.isListEmpty(upList)) {
            view.showMsg("存在需要上传的离线任务,请先上传");
        } else {
            // Task type "1" and "3" map to their own labels, and every other value, including
            // blank, maps to the maintenance label.
            view.toDownloadNewActivity(taskType.equals("1") ? "设备巡检" : taskType.equals("3") ? "消防巡检" : "设备维保");
        }
    }

    @Override
    public void uploadTasks() {
        String taskTypeStr = taskType.equals("1") ? "设备巡检" : taskType.equals("3") ? "消防巡检" : "设备维保";

        // A positive pending count from the report model opens the confirmation dialog; zero or
        // less goes straight to the upload screen.
        long size = reportModel.getState(taskTypeStr);
        if (size > 0) {
            view.showUpDialog(taskTypeStr);
        } else
            view.toUploadNewActivity(taskTypeStr);
    }

    private List<EquipmentTaskBean> sortTasksByTime(List<EquipmentTaskBean> tasks) {
        if (tasks != null && tasks.size() > 1) {
            // Sorts in place, so the list returned by the model is itself reordered; null or
            // single-item lists are returned untouched.
            Collections.sort(tasks, new Comparator() {
                @Override
                public int compare(Object lhs, Object rhs) {
                    return compareByBeginTime((EquipmentTaskBean) lhs, (EquipmentTaskBean) rhs);
                }

                public int compareByBeginTime(EquipmentTaskBean equipmentTaskBean, EquipmentTaskBean equipmentTaskBean2) {
                    String time1 = equipmentTaskBean.getTaskBeginTime();
                    String time2 = equipmentTaskBean2.getTaskBeginTime();
                    // Compares begin-time strings with a Chinese-locale collator and reduces the
                    // result to -1, 0 or 1.
                    return Integer.compare(Collator.getInstance(Locale.CHINA).compare(time1, time2), 0);
                }
            });
        }
        return tasks;
    }

    @Override
    public void openTaskDetail(EquipmentTaskBean workTask, int position) {
        // Finishing requires, in order: the task is within its time window, its space has been
        // scanned, every space line has a result, every equipment item has a result, and a user is
        // logged in.
        if (isTaskTimeout(workTask.getTaskId())) {
            view.showMsg(x.app().getString(R.string.work_time_out));
        } else {
            // Whether or not the task requires scanning, the space-scanned state must be true;
            // only the message shown on failure differs.
            boolean isShould2Scan = taskModel.isShouldScan(taskType, workTask.getTaskId());
            if (!isShould2Scan) {
                boolean res = taskModel.getEquipmentTaskSpaceState(taskType, workTask.getTaskId());
                if (!res) {
                    view.showMsg("任务未执行");
                    return;
                }
            } else {
                boolean isScan = taskModel.getEquipmentTaskSpaceState(taskType, workTask.getTaskId());
                if (!isScan) {
                    view.showMsg("请先扫描机房二维码再执行操作");
                    return;
                }
            }
            // A task with space lines but a blank space result cannot be finished; a task with
            // zero space lines skips this check.
            if (workTask.getSpaceLineCount() != 0 && CommonUtils.isBlank(workTask.getSpaceResult())) {
                view.showMsg("还有设备空间没有巡检完成，不能完成任务");
            } else {
                List<EquipmentBean> beanList = taskModel.getEquipmentBeanList(workTask.getTaskId());
                if (beanList == null) {
                    beanList = new ArrayList<>();
                }
                for (EquipmentBean bean : beanList) {
                    if (null != bean) {
                        List<EquipmentFileBean> lineFileBeanList = taskModel.getFiles(bean.getTaskId(), bean.getTeId());
                        if (lineFileBeanList == null)
                            lineFileBeanList = new ArrayList<>();

                        // File paths are joined with commas and split again, so a path containing
                        // a comma would be split into several entries.
                        StringBuilder stringBuilder = new StringBuilder();
                        int size = lineFileBeanList.size();
                        for (int j = 0; j < size; ++j) {
                            stringBuilder.append(lineFileBeanList.get(j).getFilePath());
                            if (j != size - 1)
                                stringBuilder.append(",");
                        }
                        String filePaths = stringBuilder.toString();
                        String[] files = null;
                        if (!CommonUtils.isBlank(filePaths))
                            files = filePaths.split(",");

                        // The photo check result is not used; taking photos is not required to finish a task.
                        if (null != files) {
                            boolean isTrue = true;
                            for (String aFile : files) {
                                if (CommonUtils.isBlank(aFile)) {
                                    isTrue = false;
                                    break;
                                }
                            }
                        }

                        // The first equipment item with a blank result stops the whole finish
                        // attempt.
                        if (CommonUtils.isBlank(bean.getResult())) {
                            view.showMsg("还有设备没有巡检,不能完成任务");
                            return;
                        }
                    }
                }

                UserInfo userInfo = userManager.getUserInfo();
                if (userInfo == null) {
                    view.showMsg("身份认证失败,请重新登录");
                    return;
                }
                // As with the scan update, true means failure here; on false the task bean is also
                // updated and the list reloaded so counts and rows reflect the finished task.
                boolean isTrue = taskModel.updateEquipmentTaskState(taskType, workTask.getTaskId());
                if (isTrue) {
                    view.showMsg("完成失败,请重试");
                } else {
                    taskModel.isUpdateTaskBean(workTask.getTaskId(), taskType);
                    view.showMsg("任务完成,请在网络条件良好的情况下同步数据到服务器");

                    loadTasks();
                }
            }
        }
    }
}
