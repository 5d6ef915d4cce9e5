package tw.pelrolio.android.ui.Quality.presenter.impl;

import android.content.Intent;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.core.session.QualityRepository;
import tw.pelrolio.android.ui.Quality.presenter.QualityCheckPresenter;
import tw.pelrolio.android.ui.Quality.view.QualityMainView;

/**
 * 核查任务详情：四个页签（任务、点位、登记记录、附件）与底部工具（扫码/拍照/录像、登记、同步、完成）
 */
public class QualityCheckPresenterImpl implements QualityCheckPresenter {
    private final QualityMainView view;
    private final QualityRepository repository = QualityRepository.getInstance();
    private String taskId;

    public QualityCheckPresenterImpl(QualityMainView view) {
        this.view = view;
    }

    @Override
    public void init(Intent intent) {
        taskId = intent.getStringExtra("TaskId");
        view.initActionBar();
        view.initMenuTools();
        view.initViewPager();
        view.initCursorPos();
    }

    @Override
    public String getTaskId() {
        return taskId;
    }

    @Override
    public void switchTab(int index) {
        view.switchView(index);
        view.setTvTaskTextColor(index == 0 ? R.color.colorPrimary : R.color.text_color);
        view.setTvPositionTextColor(index == 1 ? R.color.colorPrimary : R.color.text_color);
        view.setTvRecordTextColor(index == 2 ? R.color.colorPrimary : R.color.text_color);
        view.setTvFileTextColor(index == 3 ? R.color.colorPrimary : R.color.text_color);
    }

    /** 已完成的任务只能查看 */
    private boolean isEditable() {
        QualityCheck check = repository.findCheck(taskId);
        if (check == null || check.isTaskRegisterState()) {
            view.showMsg("任务已完成，不能再操作");
            return false;
        }
        return true;
    }

    @Override
    public void showTools() {
        if (isEditable()) {
            view.showTools();
        }
    }

    @Override
    public void checkIn() {
        if (isEditable()) {
            view.toCheckInActivity(taskId);
        }
    }

    /** 重新读取本地数据刷新各页签；上传由自动上传服务完成 */
    @Override
    public void synch() {
        view.refreshFragments();
        view.showMsg("已同步");
    }

    @Override
    public void requestComplete() {
        if (!isEditable()) {
            return;
        }
        if (repository.isCoverageReached(taskId)) {
            view.showConfirmComplete();
        } else {
            view.showMsg("点位覆盖率未达到要求，不能完成");
        }
    }

    @Override
    public void complete() {
        if (QualityCheckPresenterImpl2.markComplete(repository, taskId)) {
            view.showMsg("任务已完成，等待上传");
            view.exit();
        } else {
            view.showMsg("操作失败");
        }
    }

    @Override
    public void requestScan(int requestCode) {
        view.toScanView(requestCode);
    }

    @Override
    public void requestCamera(int requestCode) {
        view.toCameraView(requestCode);
    }

    @Override
    public void requestRecord(int requestCode) {
        view.toRecordView(requestCode);
    }

    @Override
    public void handleScanResult(String pointId) {
        if (repository.findDetailPoint(taskId, pointId) == null) {
            view.showMsg("该点位不在此任务中");
        } else {
            view.toCheckInActivity(taskId);
        }
    }

    @Override
    public void handleCameraImage(String path) {
        view.toPictureEditerView(path);
    }

    @Override
    public void addFile(String path) {
        if (QualityCheckPresenterImpl2.saveFile(repository, taskId, path)) {
            view.refreshFragments();
        } else {
            view.showMsg("附件保存失败");
        }
    }

    @Override
    public void refresh() {
        view.refreshFragments();
    }

    // 以下是任务列表页的操作，详情页不用
    @Override
    public void init() {
    }

    @Override
    public void switchWorkType(int type) {
    }

    @Override
    public void switchFabType() {
    }

    @Override
    public void filterByPointId(String pointId) {
    }

    @Override
    public void searchPoint(String pointId, boolean isScan) {
    }

    @Override
    public boolean isInWorkTime() {
        return false;
    }

    @Override
    public boolean isTaskInWorkTime(String taskId) {
        return false;
    }

    @Override
    public void complete(String taskId) {
    }

    @Override
    public void confirmComplete() {
    }

    @Override
    public void onCameraClick(String taskId) {
    }

    @Override
    public void register(String taskId) {
    }

    @Override
    public void showDetail(String taskId) {
    }

    @Override
    public void scan(int requestCode) {
    }

    @Override
    public void onScanResult(String pointId) {
    }

    @Override
    public void takePhoto(int requestCode) {
    }

    @Override
    public void record(int requestCode) {
    }

    @Override
    public void editPicture(String path) {
    }

    @Override
    public void screening() {
    }
}
