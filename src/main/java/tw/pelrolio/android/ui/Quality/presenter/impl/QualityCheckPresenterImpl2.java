package tw.pelrolio.android.ui.Quality.presenter.impl;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.bean.Quality.QualityCheckFileBean;
import tw.pelrolio.android.bean.Quality.QualityDetailPoint;
import tw.pelrolio.android.bean.Quality.ToDayScanPoint;
import tw.pelrolio.android.core.session.QualityRepository;
import tw.pelrolio.android.ui.Quality.presenter.QualityCheckPresenter;
import tw.pelrolio.android.ui.Quality.view.QualityCheckListView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * 品质核查任务列表（本地已下载的任务）：7 可执行、8 即将到期；浮动按钮在未完成/已完成之间切换；
 * 可按点位（扫码或筛选）过滤。
 */
public class QualityCheckPresenterImpl2 implements QualityCheckPresenter {
    static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss.SSS";

    private final QualityCheckListView view;
    private final QualityRepository repository = QualityRepository.getInstance();
    private int workType = 7;
    private boolean isRegister = false;
    private String pointId = "";
    /** 完成、拍照所针对的任务 */
    private String currentTaskId;

    public QualityCheckPresenterImpl2(QualityCheckListView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.initActionBar();
        view.initRecyclerView();
        view.initEtScanResult();
        view.setFabSrc(R.mipmap.unchecked);
    }

    @Override
    public void refresh() {
        List<QualityCheck> list = repository.sortChecks(repository.findChecksByUnit(isRegister, workType, pointId));
        view.setList(list);
        view.setNoContentVisible(list.isEmpty() ? View.VISIBLE : View.GONE);
        view.setTvExecutableWorkText("可执行(" + repository.countChecksByUnit(7, isRegister, pointId) + ")");
        view.setTvDueExpireWorkText("即将到期(" + repository.countChecksByUnit(8, isRegister, pointId) + ")");
        view.setTvExecutableWorkBg(workType == 7 ? Color.parseColor("#1E88E5") : Color.TRANSPARENT);
        view.setTvDueExpireWorkBg(workType == 8 ? Color.parseColor("#1E88E5") : Color.TRANSPARENT);
    }

    @Override
    public String getTaskId() {
        return currentTaskId;
    }

    @Override
    public void switchWorkType(int type) {
        workType = type;
        refresh();
    }

    @Override
    public void switchFabType() {
        isRegister = !isRegister;
        view.setFabSrc(isRegister ? R.mipmap.checked : R.mipmap.unchecked);
        view.showMsg(isRegister ? "已完成的任务" : "未完成的任务");
        refresh();
    }

    @Override
    public void filterByPointId(String pointId) {
        this.pointId = pointId == null ? "" : pointId;
        view.setPointId(this.pointId);
        refresh();
    }

    @Override
    public void searchPoint(String pointId, boolean isScan) {
        if (CommonUtils.isListEmpty(repository.findChecksByUnit(isRegister, 3, pointId))) {
            view.showMsg("该点位没有核查任务");
            return;
        }
        if (isScan) {
            ToDayScanPoint scanPoint = new ToDayScanPoint();
            scanPoint.setAddTime(DateUtils.formatCurrentTime(TIME_PATTERN));
            repository.saveScanPoint(scanPoint);
        }
        filterByPointId(pointId);
    }

    /** 品质配置关闭时不限工作时间 */
    @Override
    public boolean isInWorkTime() {
        return !AppConfig.getInstance().isQualityConfig();
    }

    /** 当前时间在任务的起止时间之间 */
    @Override
    public boolean isTaskInWorkTime(String taskId) {
        QualityCheck check = repository.findCheck(taskId);
        if (check == null) {
            return false;
        }
        long now = System.currentTimeMillis();
        return DateUtils.parseTimeMillis(check.getBeginDate(), TIME_PATTERN) < now
                && now < DateUtils.parseTimeMillis(check.getEndDate(), TIME_PATTERN);
    }

    @Override
    public void complete(String taskId) {
        currentTaskId = taskId;
        if (repository.isCoverageReached(taskId)) {
            view.showConfirmComplete();
        } else {
            view.showMsg("点位覆盖率未达到要求，不能完成");
        }
    }

    @Override
    public void confirmComplete() {
        if (markComplete(repository, currentTaskId)) {
            view.showMsg("任务已完成，等待上传");
        }
        refresh();
    }

    static boolean markComplete(QualityRepository repository, String taskId) {
        QualityCheck check = repository.findCheck(taskId);
        if (check == null) {
            return false;
        }
        check.setTaskRegisterState(true);
        return repository.saveCheck(check);
    }

    @Override
    public void onCameraClick(String taskId) {
        currentTaskId = taskId;
        view.showCameraOption();
    }

    @Override
    public void register(String taskId) {
        view.toQualityCheckInActivity(taskId, pointId);
    }

    @Override
    public void showDetail(String taskId) {
        view.toQualityDetailActivity(taskId);
    }

    @Override
    public void scan(int requestCode) {
        view.toScanView(requestCode);
    }

    /** 弹窗扫码：点位须在当前任务里，再去登记 */
    @Override
    public void onScanResult(String pointId) {
        QualityDetailPoint point = repository.findDetailPoint(currentTaskId, pointId);
        if (point == null) {
            view.showMsg("该点位不在此任务中");
        } else {
            view.toQualityCheckInActivity(currentTaskId, pointId);
        }
    }

    @Override
    public void takePhoto(int requestCode) {
        view.toCameraView(requestCode);
    }

    @Override
    public void record(int requestCode) {
        view.toRecordView(requestCode);
    }

    @Override
    public void editPicture(String path) {
        view.toPictureEditerView(path);
    }

    @Override
    public void addFile(String path) {
        if (saveFile(repository, currentTaskId, path)) {
            view.showMsg("附件已保存");
        } else {
            view.showMsg("附件保存失败");
        }
    }

    static boolean saveFile(QualityRepository repository, String taskId, String path) {
        if (CommonUtils.isBlank(taskId) || CommonUtils.isBlank(path)) {
            return false;
        }
        QualityCheckFileBean file = new QualityCheckFileBean();
        file.setTaskId(taskId);
        file.setFilePath(path);
        List<QualityCheckFileBean> files = new ArrayList<>();
        files.add(file);
        return repository.saveCheckFiles(files);
    }

    @Override
    public void screening() {
        view.toScreeningActivity(workType, isRegister);
    }

    // 以下是详情页的操作，列表页不用
    @Override
    public void init(Intent intent) {
    }

    @Override
    public void switchTab(int index) {
    }

    @Override
    public void showTools() {
    }

    @Override
    public void checkIn() {
    }

    @Override
    public void synch() {
    }

    @Override
    public void requestComplete() {
    }

    @Override
    public void complete() {
    }

    @Override
    public void requestScan(int requestCode) {
    }

    @Override
    public void requestCamera(int requestCode) {
    }

    @Override
    public void requestRecord(int requestCode) {
    }

    @Override
    public void handleScanResult(String pointId) {
    }

    @Override
    public void handleCameraImage(String path) {
    }
}
