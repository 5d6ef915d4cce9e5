/*
 * Runs the list of locally stored rectification records. state picks the follow-up list (5) or the
 * acceptance list (6), and isRegistered switches between pending and done records; every change
 * queries the repository again through refresh. Tapping an item remembers its id, so a photo or
 * video taken afterwards is added to that record's comma-separated file list.
 */
package tw.pelrolio.android.ui.Quality.mvp.impl;

import android.graphics.Color;
import android.view.View;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Quality.QualityImprovement;
import tw.pelrolio.android.core.session.QualityRepository;
import tw.pelrolio.android.ui.Quality.mvp.QualityImprovementPresenter;
import tw.pelrolio.android.ui.Quality.view.QualityImprovementListView;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 本地已下载的整改任务：5 跟进人整改（OutAbarbeitung 1）、6 提交人验收（OutAbarbeitung 2）；
 * 浮动按钮在未完成/已完成（待上传）之间切换。
 */
public class QualityImprovementPresenterImpl implements QualityImprovementPresenter {
    private final QualityImprovementListView view;
    private final QualityRepository repository = QualityRepository.getInstance();
    /**
     * Starts on the follow-up list, 5. switchState accepts any int without checking it.
     */
    private int state = 5;
    /**
     * False shows pending records; the floating button flips it.
     */
    private boolean isRegistered = false;
    /** 最近打开的整改，附件记到它上面 */
    private String currentId;

    public QualityImprovementPresenterImpl(QualityImprovementListView view) {
        this.view = view;
    }

    @Override
    public void init() {
        // Does not load the list; refresh has to be called separately.
        view.initActionBar();
        view.initRecyclerView();
        view.setFabSrc(R.mipmap.unchecked);
    }

    @Override
    public void refresh() {
        List<QualityImprovement> list = repository.findImprovementsByPage(isRegistered, state);
        view.setList(list);
        view.setNoContentVisible(CommonUtils.isListEmpty(list) ? View.VISIBLE : View.GONE);
        // Both tab counts follow the current pending/done toggle, not the selected tab.
        view.initWorkCount(String.valueOf(repository.countImprovements(5, isRegistered)),
                String.valueOf(repository.countImprovements(6, isRegistered)));
        // Only the tab that matches state is highlighted. A state other than 5 or 6 highlights
        // neither tab.
        view.setRectificationBg(state == 5 ? Color.parseColor("#1E88E5") : Color.TRANSPARENT);
        view.setAcceptanceBg(state == 6 ? Color.parseColor("#1E88E5") : Color.TRANSPARENT);
    }

    @Override
    public boolean canClick() {
        // Items can be clicked only while pending records are shown.
        return !isRegistered;
    }

    @Override
    public void onItemClick(String abarbeitungId) {
        // Stored before navigating, so a later addFile knows which record to attach the file to.
        currentId = abarbeitungId;
        view.toCheckIn(abarbeitungId);
    }

    @Override
    public void onFabClick() {
        isRegistered = !isRegistered;
        view.setFabSrc(isRegistered ? R.mipmap.checked : R.mipmap.unchecked);
        view.showMsg(isRegistered ? "已完成的整改" : "未完成的整改");
        refresh();
    }

    @Override
    public void switchState(int state) {
        this.state = state;
        refresh();
    }

    @Override
    public void takePhoto(int requestCode) {
        view.toCameraView(requestCode);
    }

    @Override
    public void recordVideo(int requestCode) {
        view.toRecordView(requestCode);
    }

    @Override
    public void onPhotoTaken(String path) {
        view.toPictureEditerView(path);
    }

    @Override
    public void addFile(String path) {
        // Reads the record again so the new path is added to the stored file string. Shows a
        // failure when no record matches currentId or the path is blank.
        QualityImprovement improvement = repository.findImprovement(currentId);
        if (improvement == null || CommonUtils.isBlank(path)) {
            view.showMsg("附件保存失败");
            return;
        }
        String files = improvement.getFiles();
        // Appends with a comma: "a.jpg" plus "b.mp4" gives "a.jpg,b.mp4". A blank file string is
        // replaced by the path alone.
        improvement.setFiles(CommonUtils.isBlank(files) ? path : files + "," + path);
        repository.saveImprovement(improvement);
        view.showMsg("附件已保存");
    }
}
