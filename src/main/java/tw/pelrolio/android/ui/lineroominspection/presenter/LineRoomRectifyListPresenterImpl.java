/*
 * Lists rectification tasks the same way as the inspection list, but from `LineRoomRectifyModel`
 * and without sorting. The load, refresh and empty-state steps mirror the inspection list. Opening
 * a task marks it complete unless it already is, and the other handlers forward clicks to the
 * view.
 */
package tw.pelrolio.android.ui.lineroominspection.presenter;

import android.view.View;

import java.util.List;

import tw.pelrolio.android.bean.lineroominspection.Rectify.LineRoomRectifyBean;
import tw.pelrolio.android.bean.lineroominspection.model.LineRoomRectifyModel;
import tw.pelrolio.android.ui.lineroominspection.contract.RectifyListContract;
import tw.pelrolio.android.util.CommonUtils;

/**
 * <pre>
 *     desc   : 工程整改标准
 * </pre>
 */
public class LineRoomRectifyListPresenterImpl implements RectifyListContract.RectifyListPresenter {

    private final RectifyListContract.RectifyListView view;
    private final LineRoomRectifyModel model;

    public LineRoomRectifyListPresenterImpl(RectifyListContract.RectifyListView view) {
        this.view = view;
        this.model = new LineRoomRectifyModel();
    }

    @Override
    public void loadRectifyList() {
        view.initActionBar();
        view.initRecycleView();
        view.initListener();
    }

    @Override
    public void refreshRectifyList() {
        List<LineRoomRectifyBean> list = model.geLineRoomRectifyBeanList();
        // An empty list shows the no-content view; otherwise it is hidden.
        view.setNnoContentVisible(CommonUtils.isListEmpty(list) ? View.VISIBLE : View.GONE);
        view.setList(list);
    }

    @Override
    public void onRectifyOpened(LineRoomRectifyBean lineRoomRectifyBean) {
        // A task whose status already equals the completed text is rejected with a message, so
        // repeat taps write nothing.
        if ("已完成".equals(lineRoomRectifyBean.getTaskStatus())) {
            view.showMsg("该计划已完成，无需操作");
            return;
        }
        // The status is set on the bean passed in and stored.
        lineRoomRectifyBean.setTaskStatus("已完成");
        // No refresh follows the update here. The list on screen changes only when
        // `refreshRectifyList` is called again.
        model.updateLineRoomRectifyBean(lineRoomRectifyBean);
        view.showMsg("该计划已完成，请及时上传");
    }

    @Override
    public void onToolClicked() {
        view.showToolDialog();
    }

    @Override
    public void onDownloadClicked() {
        view.toDownloadNewActivity();
    }

    @Override
    public void onUploadClicked() {
        view.toUploadActivity();
    }

    @Override
    public void onRectifySelected(LineRoomRectifyBean lineRoomRectifyBean) {
        view.toInspectionBatchActivity(lineRoomRectifyBean);
    }
}
