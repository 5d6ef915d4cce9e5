/*
 * Displays one quality-check task's summary fields as plain text. initArguments builds a
 * TaskPresenterImpl with this fragment as its FormPointView and starts it with the host activity's
 * task id. The presenter fills the screen by calling the twelve set...Text methods, each of which
 * sets one injected TextView. These setters need createView to have injected the views first.
 * onResume triggers a refresh, so the values are reloaded each time the fragment returns to the
 * foreground.
 */
package tw.pelrolio.android.ui.Quality.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Quality.QualityCheckDetailActivity;
import tw.pelrolio.android.ui.Quality.detailpresenter.TaskPresenter;
import tw.pelrolio.android.ui.Quality.detailpresenter.impl.TaskPresenterImpl;
import tw.pelrolio.android.ui.Quality.view.FormPointView;

/**
 * 功能：质检任务详情TaskFragment
 */
@ContentView(R.layout.fragment_quality_check_detail_task)
public class QualityCheckTaskFragment extends BaseFragment implements FormPointView {
    /**
     * Each presenter setter writes to exactly one of these views.
     */
    @ViewInject(R.id.tv_task_no)
    private TextView taskNoView;
    @ViewInject(R.id.tv_task_status)
    private TextView taskStatusView;
    @ViewInject(R.id.tv_task_type)
    private TextView taskTypeView;
    @ViewInject(R.id.tv_task_level)
    private TextView taskLevelView;
    @ViewInject(R.id.tv_task_check_way)
    private TextView taskCheckWayView;
    @ViewInject(R.id.tv_task_checkstandard)
    private TextView taskCheckStandardView;
    @ViewInject(R.id.tv_task_point)
    private TextView taskPointView;
    @ViewInject(R.id.tv_task_time)
    private TextView taskTimeView;
    @ViewInject(R.id.tv_task_dwcount)
    private TextView taskDwCountView;
    @ViewInject(R.id.tv_task_dwcount_done)
    private TextView taskDwCountDoneView;
    @ViewInject(R.id.tv_task_point_coverage)
    private TextView taskPointCoverageView;
    @ViewInject(R.id.tv_task_point_coverage_done)
    private TextView taskPointCoverageDoneView;

    /**
     * Created in initArguments; the view only starts and refreshes it and otherwise just receives
     * text from it.
     */
    private TaskPresenter presenter;
    private QualityCheckDetailActivity activity;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        // xUtils inflates the layout named in @ContentView and fills every @ViewInject field here;
        // until then the TextView fields are null.
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void initArguments(Bundle arguments) {
        // The cast requires QualityCheckDetailActivity as host; any other activity throws
        // ClassCastException.
        activity = (QualityCheckDetailActivity) getActivity();
        presenter = new TaskPresenterImpl(this);
        presenter.init(activity.getQualityCheckTaskId());
    }

    @Override
    public void setTaskNoText(String s) {
        // A null s is shown by TextView as empty text, so the presenter may pass null for a
        // missing value.
        taskNoView.setText(s);
    }

    @Override
    public void setTaskStatusText(String s) {
        taskStatusView.setText(s);
    }

    @Override
    public void setTaskTypeText(String s) {
        taskTypeView.setText(s);
    }

    @Override
    public void setTaskLevelText(String s) {
        taskLevelView.setText(s);
    }

    @Override
    public void setCheckWayText(String s) {
        taskCheckWayView.setText(s);
    }

    @Override
    public void setCheckStandardText(String s) {
        taskCheckStandardView.setText(s);
    }

    @Override
    public void setTaskPointText(String s) {
        taskPointView.setText(s);
    }

    @Override
    public void setTaskTimeText(String s) {
        taskTimeView.setText(s);
    }

    @Override
    public void setDwCountText(String s) {
        taskDwCountView.setText(s);
    }

    @Override
    public void setDwCountDoneText(String s) {
        taskDwCountDoneView.setText(s);
    }

    @Override
    public void setPointCoverageText(String s) {
        taskPointCoverageView.setText(s);
    }

    @Override
    public void setPointCoverageDoneText(String s) {
        taskPointCoverageDoneView.setText(s);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the refresh when onResume comes before initArguments has created the presenter.
        if (presenter != null) {
            presenter.refresh();
        }
    }
}
