/*
 * Controls the inspection task list across three tabs: downloaded unfinished plans read from the
 * local model, temporary tasks fetched by the view, and completed tasks paged by date range.
 * setStatus stores the tab and adjusts the right-hand action, pull-to-refresh and date filter, and
 * loadTasks then fills the list for that tab. History paging runs through filterBy and loadMore,
 * which share pageNum and isLoadingMore with showTasks, where a result either replaces or extends
 * the list. Downloading, uploading and completing check local state first and otherwise hand off
 * to the view.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.bean.Main.model.BaseDic;
import tw.pelrolio.android.bean.Main.model.BaseInfoBeanModel;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.ui.inspectionPlan.contract.TaskListPresenter;
import tw.pelrolio.android.ui.inspectionPlan.view.InspectionPlanListView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * 巡检计划列表presenter
 *
 */
public class InspectionPlanListPresenter implements TaskListPresenter {
    // table类型  0:未完成(已下载)   1:临时任务  2:已完成(已上传)
    private int tabType;
    // 是否下载过计划
    private boolean hasDownloaded;
    // 当前加载的已完成任务列表页数
    private int pageNum;
    // 加载已完成任务列表时每页可加载的数据量
    private int pageSize;
    // 是否加载更多内容
    private boolean isLoadingMore;
    // 缓存的巡检任务列表
    private List<TaskBean> taskList;

    private String beginDate;
    private String endDate;
    private InspectionPlanListView view;

    private InspectionPlanModel model;
    private BaseInfoBeanModel baseInfoModel;
    private LineReportModel lineReportModel;

    public InspectionPlanListPresenter(InspectionPlanListView view) {
        this.view = view;
        model = new InspectionPlanModel();
        baseInfoModel = new BaseInfoBeanModel();
        lineReportModel = new LineReportModel();

        tabType = 0;
        hasDownloaded = false;
        pageNum = 1;
        pageSize = 10;
        isLoadingMore = false;
        taskList = new ArrayList<>();
    }

    @Override
    public void init() {
        view.initActionBar();
        view.initTabLayout();
        view.initRecyclerView();
        view.initListener();
        view.initMaterialRefresh();
        // The presenter starts on tab 0, where refresh is off; setStatus enables it for the other
        // two tabs.
        view.setRefreshEnable(false);
        updateDateVisibility();
    }

    @Override
    public void setStatus(int status) {
        tabType = status;

        if (tabType == 0) {
            view.setTvRightText("下载/上传");
            view.setRefreshEnable(false);
        } else if (tabType == 1) {
            view.setTvRightText("创建任务");
            view.setRefreshEnable(true);
        } else {
            view.setTvRightText("");
            view.setRefreshEnable(true);
        }

        updateDateVisibility();
    }

    @Override
    public void search(String text) {
        // Matches the right-hand labels set in setStatus, so changing a label there means changing
        // the text here too; the empty label of the completed tab matches neither.
        if (text.equals("下载/上传")) {
            view.showToolDialog();
        }
        if (text.equals("创建任务")) {
            view.toAddInspectionActivity();
        }
    }

    private void updateDateVisibility() {
        // Only the completed tab shows the date picker and allows loading more.
        if (tabType == 2) {
            view.setLLChooseDateVisible(View.VISIBLE);
            view.setCanLoadMore(true);
        } else {
            view.setLLChooseDateVisible(View.GONE);
            view.setCanLoadMore(false);
        }
    }

    @Override
    public void loadTasks() {
        if (tabType == 0) {
            List<TaskBean> list = model.loadInspectionPlanList();
            if (list == null) {
                list = new ArrayList<>();
            }
            if (CommonUtils.isListEmpty(list)) {
                // The empty text depends on whether setTasks has run in this presenter; before
                // that, it prompts the user to download.
                view.setRlNoContentText((hasDownloaded == false) ? "请点击右上角下载任务" : "暂无任务");
                view.setRlNoContentVisible(View.VISIBLE);
            } else {
                view.setRlNoContentVisible(View.GONE);
            }
            view.setInspectionPlanList(list, 0);
        } else if (tabType == 1) {
            view.setRlNoContentText("暂无任务");
            // 按品质核查类型拉取临时任务
            BaseDic taskType = baseInfoModel.getBaseDic("品质核查");
            if (taskType != null) {
                view.getTemporaryTask(taskType.getTypeName(), "临时任务");
            }
        } else {
            // The completed tab redisplays the cached last result instead of sending a new
            // request.
            showTasks(taskList);
        }
    }

    @Override
    public void selectTask(TaskBean task) {
        if (task != null) {
            // The current time is formatted and parsed with the same pattern as the end time, so
            // both compare at second precision; a task whose end time equals now already counts as
            // expired.
            long etime = DateUtils.parseTimeMillis(task.getEndTime(), "yyyy-MM-dd HH:mm:ss");
            long atime = DateUtils.parseTimeMillis(DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");
            if (atime >= etime) {
                view.showMsg("任务已过期，不允许操作！");
            } else {
                view.toInspectionPlanDetail(task.getTaskId(), tabType, task);
            }
        }
    }

    @Override
    public void download() {
        // A non-empty result means offline tasks are still waiting for upload, and a new download
        // is refused until they are sent.
        List<TaskBean> list = model.updateInspectionPlanList();
        if (!CommonUtils.isListEmpty(list)) {
            view.showMsg("存在需要上传的离线任务,请先上传");
        } else {
            view.toDownloadNewActivity();
        }
    }

    @Override
    public void setTasks(List<TaskBean> list) {
        // Saves the downloaded list, then reloads through loadTasks, so tab 0 reads it back from
        // storage.
        hasDownloaded = true;
        model.saveInspectionPlanList(list);
        loadTasks();
    }

    @Override
    public void appendTasks(List<TaskBean> list) {
        view.setRlNoContentVisible(CommonUtils.isListEmpty(list) ? View.VISIBLE : View.GONE);
        view.setInspectionPlanList(list, 1);
    }

    @Override
    public void upload() {
        // A positive state for the quality-check type shows a dialog instead of opening the upload
        // screen.
        if (lineReportModel.getState("品质核查") > 0) {
            view.showUpDialog();
        } else {
            view.toUploadActivity();
        }
    }

    @Override
    public void deleteTask(String taskId) {
        if (!CommonUtils.isBlank(taskId)) {
            view.delTemporaryTask(taskId);
        }
    }

    @Override
    public void updateTaskState(TaskBean task, boolean isTemporary) {
        // Temporary tasks are completed by the view; stored plans get the same state 2 update as
        // the detail screen, without its coverage checks, and the list is reloaded.
        if (isTemporary) {
            view.temporaryTaskComplete(task.getTaskId());
        } else {
            String stopTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");//终止时间
            model.updateInspectionPlanState(task.getTaskId(), 2, stopTime);//更新任务状态为完成
            model.isUpdatePlanBean(task.getTaskId());
            view.showMsg("计划已完成，请及时上传");
            loadTasks();
        }
    }

    @Override
    public void filterBy(String beginDate, String endDate) {
        this.beginDate = beginDate;
        this.endDate = endDate;
        // 默认加载第一页
        if (isLoadingMore) {
            ++pageNum;
        } else {
            pageNum = 1;
        }
        view.getHistoryTask("品质核查", beginDate, endDate, pageNum, pageSize);
    }

    @Override
    public void loadMore() {
        isLoadingMore = true;
        filterBy(beginDate, endDate);
    }

    @Override
    public void showTasks(List<TaskBean> list) {
        if (null == list) list = new ArrayList<>();
        taskList = list;
        // A full page of 10 or more enables further loading; a shorter page means the end was
        // reached.
        view.setCanLoadMore(list.size() >= pageSize);
        // The flag is cleared only when the page arrives, so the next plain filterBy starts again
        // from page 1.
        if (isLoadingMore) {
            isLoadingMore = false;
            view.addInspectionList(list, 2);
        } else {
            view.setRlNoContentVisible(CommonUtils.isListEmpty(list) ? View.VISIBLE : View.GONE);
            view.setInspectionPlanList(list, 2);
        }
    }
}
