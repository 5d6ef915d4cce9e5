/*
 * Fills the task tab's summary from the stored check for one task: the fields of its detail task,
 * a comma-joined list of point names, the date range, and the point counts with coverage. init
 * only stores the id and calls refresh, and refresh can run again at any time to redraw from the
 * repository.
 */
package tw.pelrolio.android.ui.Quality.detailpresenter.impl;

import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.bean.Quality.QualityDetailPoint;
import tw.pelrolio.android.bean.Quality.QualityDetailTask;
import tw.pelrolio.android.core.session.QualityRepository;
import tw.pelrolio.android.ui.Quality.detailpresenter.TaskPresenter;
import tw.pelrolio.android.ui.Quality.view.FormPointView;
import tw.pelrolio.android.util.CommonUtils;

public class TaskPresenterImpl implements TaskPresenter {
    private final FormPointView view;
    private final QualityRepository repository = QualityRepository.getInstance();
    private String taskId;

    public TaskPresenterImpl(FormPointView view) {
        this.view = view;
    }

    @Override
    public void init(String taskId) {
        this.taskId = taskId;
        refresh();
    }

    @Override
    public void refresh() {
        QualityCheck check = repository.findCheck(taskId);
        // With no stored check, the view keeps whatever it last showed.
        if (check == null) {
            return;
        }
        QualityDetailTask task = check.getDetailTask();
        if (task == null) {
            // An empty detail task gives the setters below an object to read from, so they show
            // its default values.
            task = new QualityDetailTask();
        }
        StringBuilder points = new StringBuilder();
        java.util.List<QualityDetailPoint> list = check.getDetailDetailPoints();
        if (!CommonUtils.isListEmpty(list)) {
            for (QualityDetailPoint point : list) {
                // The separator goes before every name except the first, so points A, B and C give
                // "A,B,C".
                points.append(points.length() == 0 ? "" : ",").append(point.getPointName());
            }
        }
        // total counts all of the task's points, and done counts the ones the repository returns
        // for the filter value true.
        long total = repository.countAllTaskPoints(taskId);
        long done = repository.countTaskPoints(taskId, true);
        // the setters fill, in this order: number, status, type, level, check way, standard,
        // points, time, point count, checked count, required coverage, reached coverage
        view.setTaskNoText(task.getTaskNO());
        view.setTaskStatusText(task.getTaskStatus());
        view.setTaskTypeText(task.getTaskType());
        view.setTaskLevelText(task.getTaskLevel());
        view.setCheckWayText(task.getCheckWay());
        view.setCheckStandardText(task.getCheckStandard());
        view.setTaskPointText(points.toString());
        view.setTaskTimeText(check.getBeginDate() + " ~ " + check.getEndDate());
        view.setDwCountText(String.valueOf(total));
        view.setDwCountDoneText(String.valueOf(done));
        // The required coverage is shown as stored, with a percent sign added.
        view.setPointCoverageText(task.getPointCoverage() + "%");
        // Integer percent, truncated: 2 done out of 3 gives 200/3 = 66%. A task with no points
        // shows 0% instead of dividing by zero.
        view.setPointCoverageDoneText((total == 0 ? 0 : done * 100 / total) + "%");
    }
}
