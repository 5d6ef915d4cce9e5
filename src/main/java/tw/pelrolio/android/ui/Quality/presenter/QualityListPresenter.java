/*
 * Loads paged task lists of one of three kinds, chosen from the screen title: supervise lists,
 * equipment (device) lists or quality lists. handleIntent reads the filters and title from the
 * Intent and sets up the view. start loads page 1 and replaces the list, loadMore loads the next
 * page and appends it, and resume re-requests the current page with the same filters. The view
 * passes results back through onQualitiesLoaded, onDevicesLoaded or onSupervisesLoaded, which use
 * the loadingMore flag to choose between replacing and appending.
 */
package tw.pelrolio.android.ui.Quality.presenter;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Quality.DeviceBean;
import tw.pelrolio.android.bean.Quality.QualityBean;
import tw.pelrolio.android.bean.Quality.SuperviseBean;
import tw.pelrolio.android.ui.Quality.contract.TaskListContract;
import tw.pelrolio.android.util.CommonUtils;

public class QualityListPresenter implements TaskListContract.Presenter {
    private TaskListContract.View2 view;
    private String title;
    private boolean isEquipment;
    private String taskType;
    private String taskState;
    private String taskNo;
    private String userCode;
    private String roleCode;
    private String startTime;
    private String endTime;
    /**
     * 1-based page index and a fixed page size of 10; start resets page and loadMore advances it.
     */
    private int page;
    private int pageSize;
    /**
     * Set by start and loadMore, it tells the load callbacks whether the incoming page replaces
     * the list or is appended.
     */
    private boolean loadingMore;

    public QualityListPresenter(TaskListContract.View2 view) {
        this.view = view;
        page = 1;
        pageSize = 10;
    }

    @Override
    public void handleIntent(Intent intent) {
        title = intent.getStringExtra("mTitle");
        // The title fixes equipment mode once here, and the flag is also passed to
        // initRecycleView.
        isEquipment = title.contains("设备");
        taskType = intent.getStringExtra("mTaskType");
        taskState = intent.getStringExtra("mTaskState");
        taskNo = intent.getStringExtra("mTaskNO");
        userCode = intent.getStringExtra("mUserCode");
        roleCode = intent.getStringExtra("mRoleCode");
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");
        view.initActionBar(title);
        view.initRecycleView(isEquipment);
        view.initFresh();
    }

    @Override
    public void start() {
        loadingMore = false;
        page = 1;
        resume();
    }

    @Override
    public void loadMore() {
        loadingMore = true;
        page++;
        resume();
    }

    @Override
    public void resume() {
        // The "督查" check comes first, so a title that contains both markers loads the supervise
        // list.
        if (title.contains("督查")) {
            view.getSuperviseList(taskType, taskState, taskNo,
                    userCode, roleCode, startTime, endTime, page, pageSize);
        } else if (isEquipment) {
            view.getEquipmentList(taskType, taskState, taskNo,
                    userCode, roleCode, startTime, endTime, page, pageSize);
        } else {
            view.getQualityList(taskType, taskState, taskNo,
                    userCode, roleCode, startTime, endTime, page, pageSize);
        }
    }

    @Override
    public void onQualitiesLoaded(List<QualityBean> qs) {
        // A null or empty page becomes an empty list. On a first page, 0 items give
        // setRlContentVisible(VISIBLE) and an empty list, while 3 items give GONE. During
        // load-more only addList runs and visibility is left alone.
        if (CommonUtils.isListEmpty(qs)) {
            qs = new ArrayList<>();
        }
        if (!loadingMore) {
            view.setRlContentVisible(qs.size() > 0 ? View.GONE : View.VISIBLE);
            view.setList(qs);
        } else {
            view.addList(qs);
        }
    }

    @Override
    public void onDevicesLoaded(List<DeviceBean> ds) {
        if (CommonUtils.isListEmpty(ds)) {
            ds = new ArrayList<>();
        }
        if (!loadingMore) {
            view.setRlContentVisible(ds.size() > 0 ? View.GONE : View.VISIBLE);
            view.setDeviceList(ds);
        } else {
            view.addDeviceList(ds);
        }
    }

    @Override
    public void onSupervisesLoaded(List<SuperviseBean> ss) {
        if (CommonUtils.isListEmpty(ss)) {
            ss = new ArrayList<>();
        }
        if (!loadingMore) {
            view.setRlContentVisible(ss.size() > 0 ? View.GONE : View.VISIBLE);
            view.setSuperviseList(ss);
        } else {
            view.addSuperviseList(ss);
        }
    }

    @Override
    public void closeQuality(QualityBean item) {
        view.toQualityCloseActivity(item, taskType);
    }

    @Override
    public void changeQuality(QualityBean item) {
        view.toQualityChangeActivity(item, taskType);
    }

    @Override
    public void urgeTask(String documentId) {
        // This branch is chosen by taskType containing "设备", not by the title-based isEquipment
        // flag.
        if (taskType.contains("设备")) {
            view.getEqUrgeTask(documentId, taskType);
        } else {
            view.getUrgeTask(documentId, taskType);
        }
    }
}
