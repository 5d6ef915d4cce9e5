/*
 * Pairs the view and presenter for a task's visit summary. The presenter reads the starting
 * Intent, loads execution and completion figures, and shows a VisitDetailBean. The view fetches
 * both sets of figures by task id and writes the actual and planned rates as text. It writes the
 * finished, booked and unfinished totals as ints. It also places a statistics fragment for the
 * task beside its tabs and action bar.
 */
package tw.pelrolio.android.ui.Visit.contract;

import android.content.Intent;

import tw.pelrolio.android.bean.Visit.VisitDetailBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface VisitSummaryContract {
    interface VisitSummaryView extends BaseHostDelegate {

        void exit();

        /**
         * 初始化ActionBar
         */
        void initActionBar();

        /**
         * 初始化TabLayout
         */
        void initTabLayout();

        /**
         * 获取回访任务执行情况
         */
        void getTaskExecutionInfo(String taskId);

        /**
         * 设置实际比率
         */
        void setTvRealRateText(String text);

        /**
         * 设置计划比率
         */
        void setTvPlanRateText(String text);

        /**
         * 获取回访任务完成情况
         */
        void getTaskComplete(String taskId);

        /**
         * 设置已完成总量
         */
        void setTvFinishSumText(int text);

        /**
         * 设置分约总量
         */
        void setTvBespeakSumText(int text);

        /**
         * 设置未完成总量
         */
        void setTvUnSumText(int text);

        /**
         * 设置统计图
         */
        void setFragment(String taskId);

        void initView();

        void initListener();
    }

    interface VisitSummaryPresenter {
        void readIntent(Intent intent);

        void loadExecutionInfo();

        void showSummary(VisitDetailBean summary);

        void loadCompletion();
    }
}
