/*
 * Feeds the record tab. init stores the task id, prepares the list, then loads. refresh reads the
 * task's check-ins from the repository again. A tapped check-in goes straight to the view's detail
 * navigation.
 */
package tw.pelrolio.android.ui.Quality.detailpresenter.impl;

import tw.pelrolio.android.bean.Quality.QualityCheckIn;
import tw.pelrolio.android.core.session.QualityRepository;
import tw.pelrolio.android.ui.Quality.detailpresenter.RecordPresenter;
import tw.pelrolio.android.ui.Quality.view.QualityCheckInView;

public class RecordPresenterImpl implements RecordPresenter {
    private final QualityCheckInView view;
    private String taskId;

    public RecordPresenterImpl(QualityCheckInView view) {
        this.view = view;
    }

    @Override
    public void init(String taskId) {
        this.taskId = taskId;
        view.initRecyclerView();
        refresh();
    }

    @Override
    public void refresh() {
        view.setCheckInList(QualityRepository.getInstance().findCheckIns(taskId));
    }

    @Override
    public void openCheckIn(QualityCheckIn checkIn) {
        // No lookup happens here; the view gets back the same object the list supplied.
        view.toCheckInDetail(checkIn);
    }
}
