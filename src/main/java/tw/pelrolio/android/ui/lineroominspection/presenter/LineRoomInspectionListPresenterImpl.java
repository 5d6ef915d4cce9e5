/*
 * Shows the list of inspection tasks. `loadInspectionList` prepares the widgets. `refreshList`
 * reads all tasks from the model, sorts them by end time and toggles the empty-state view.
 * `onInspectionOpened` closes a task only when the model reports no rooms left, then refreshes.
 * The remaining handlers forward clicks to dialogs or navigation on the view.
 */
package tw.pelrolio.android.ui.lineroominspection.presenter;

import android.view.View;

import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import tw.pelrolio.android.bean.lineroominspection.LineRoomInspectionBean;
import tw.pelrolio.android.bean.lineroominspection.model.LineRoomInspectionModel;
import tw.pelrolio.android.ui.lineroominspection.contract.InspectionListContract;
import tw.pelrolio.android.util.CommonUtils;

/**
 * <pre>
 *     desc   : P实现类
 * </pre>
 */
public class LineRoomInspectionListPresenterImpl implements InspectionListContract.InspectionListPresenter{

    private final InspectionListContract.InspectionListView view;
    private final LineRoomInspectionModel model;

    public LineRoomInspectionListPresenterImpl(InspectionListContract.InspectionListView view){
        this.view = view;
        this.model = new LineRoomInspectionModel();
    }

    @Override
    public void loadInspectionList() {
        view.initActionBar();
        view.initRecycleView();
        view.initListener();
    }

    @Override
    public void refreshList() {
        List<LineRoomInspectionBean> list = model.getLineRoomInspectionList();

        // 排序
        list = sortByEndTime(list);

        // When the list is empty, the no-content view is `VISIBLE`; otherwise it is `GONE`.
        view.setNnoContentVisible(CommonUtils.isListEmpty(list) ? View.VISIBLE : View.GONE);
        view.seList(list);
    }

    /**
     * 根据截至排序
     *
     * @param oldList 输入的参数
     * @return 排序的集合
     */
    private List<LineRoomInspectionBean> sortByEndTime(List<LineRoomInspectionBean> oldList) {
        // A null list or one with fewer than two items is returned untouched. Sorting is done in
        // place, so the returned list is the same object that was passed in.
        if (oldList != null && oldList.size() > 1) {
            Collections.sort(oldList, new Comparator() {
                @Override
                public int compare(Object lhs, Object rhs) {
                    return compareEndTimes((LineRoomInspectionBean) lhs, (LineRoomInspectionBean) rhs);
                }

                public int compareEndTimes(LineRoomInspectionBean bean1, LineRoomInspectionBean bean2) {
                    String endTime1 = bean1.getEndTime();
                    String endTime2 = bean2.getEndTime();
                    // End times are compared as strings by Chinese-locale collation, not parsed as
                    // times, so the order depends on their text format. A new `Collator` is
                    // fetched on every comparison.
                    Comparator<Object> cmp = Collator.getInstance(Locale.CHINA);
                    // Normalises the collator result to -1, 0 or 1, giving ascending order with
                    // the earliest-sorting end time first.
                    if (cmp.compare(endTime1, endTime2) < 0) {
                        return -1;
                    } else if (cmp.compare(endTime1, endTime2) > 0) {
                        return 1;
                    } else {
                        return 0;
                    }
                }
            });
        }
        return oldList;
    }

    @Override
    public void onInspectionOpened(LineRoomInspectionBean lineRoomInspectionBean ) {
        // When the model answers true for this task id, the task is left open and a message is
        // shown instead.
        if (model.getIsRoomList(lineRoomInspectionBean.getTaskId())) {
            view.showMsg("还有房屋没有进行查验");
            return;
        }
        // The status is set on the clicked bean and persisted. `refreshList` then re-reads from
        // the model so the row shows the new state.
        lineRoomInspectionBean.setTaskStatus("已完成");
        model.updateLineRoomInspectionBean(lineRoomInspectionBean);
        view.showMsg("当前计划已完成，请及时上传");
        refreshList();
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
    public void onInspectionSelected(LineRoomInspectionBean lineRoomInspectionBean) {
        view.toInspectionBatchActivity(lineRoomInspectionBean);
    }

}
