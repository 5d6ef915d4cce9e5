/*
 * Prepares the detail screen of a visit task: it reads the task ID, builds the action bar, views,
 * tabs and child fragments, and then fills a summary panel with unvisited, booked and finished
 * counts and two coverage rates. The load methods forward the stored taskId to view fetches, and
 * the results are expected back through showSummary.
 */
package tw.pelrolio.android.ui.Visit.presenter;

import android.content.Intent;

import tw.pelrolio.android.bean.Visit.VisitDetailBean;
import tw.pelrolio.android.ui.Visit.contract.VisitSummaryContract;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 回访任务详情Presenter
 */

public class VisitDetailPresenter implements VisitSummaryContract.VisitSummaryPresenter {

    private VisitSummaryContract.VisitSummaryView view;

    private String taskId;

    public VisitDetailPresenter(VisitSummaryContract.VisitSummaryView view) {
        this.view = view;
    }

    @Override
    public void readIntent(Intent intent) {

        taskId = intent.getStringExtra("TaskId");

        // A blank ID shows the message at once and schedules exit after 1000 ms.
        if (CommonUtils.isBlank(taskId)) {
            view.showMsg("参数错误");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
        }

        view.initActionBar();
        view.initView();
        view.initTabLayout();
        view.initListener();
        // The tab fragments receive the same taskId that the load methods use.
        view.setFragment(taskId);
    }

    @Override
    public void loadExecutionInfo() {
        view.getTaskExecutionInfo(taskId);
    }

    @Override
    public void showSummary(VisitDetailBean summary) {

        // 面板显示详情
        view.setTvUnSumText(summary.getUnvisitCount());
        view.setTvBespeakSumText(summary.getAppointmentCount());
        view.setTvFinishSumText(summary.getVisitedCount());

        // Each rate goes through CommonUtils.formatNumber and gets a label prefix and a "%"
        // suffix.
        view.setTvPlanRateText("计划覆盖率：" + CommonUtils.formatNumber(summary.getPlanCoverageRate()) + "%");
        view.setTvRealRateText("实际覆盖率：" + CommonUtils.formatNumber(summary.getRealCoverageRate()) + "%");
    }

    @Override
    public void loadCompletion() {
        view.getTaskComplete(taskId);
    }
}
