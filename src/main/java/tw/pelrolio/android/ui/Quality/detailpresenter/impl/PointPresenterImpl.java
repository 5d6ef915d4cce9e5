/*
 * Feeds the point tab. init stores the task id, prepares the list once, then loads. refresh reads
 * the task's detail points from the repository again and hands them to the view unchanged, so it
 * can be called whenever the points may have changed.
 */
package tw.pelrolio.android.ui.Quality.detailpresenter.impl;

import tw.pelrolio.android.core.session.QualityRepository;
import tw.pelrolio.android.ui.Quality.detailpresenter.PointPresenter;
import tw.pelrolio.android.ui.Quality.view.QualityDetailPointView;

public class PointPresenterImpl implements PointPresenter {
    private final QualityDetailPointView view;
    private String taskId;

    public PointPresenterImpl(QualityDetailPointView view) {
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
        view.setPointList(QualityRepository.getInstance().findDetailPoints(taskId));
    }
}
