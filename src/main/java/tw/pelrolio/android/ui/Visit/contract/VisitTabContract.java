/*
 * Pairs a task's tabbed screen: the presenter reads the starting Intent and opens history, while
 * the view sets up action bar and tabs and passes setFragment the task id plus six more Strings.
 */
package tw.pelrolio.android.ui.Visit.contract;

import android.content.Intent;

import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface VisitTabContract {
    interface VisitTabView extends BaseHostDelegate {
        /**
         * 初始化ActionBar
         */
        void initActionBar();

        /**
         * 初始化TabLayout
         */
        void initTabLayout();

        /**
         * 设置Fragment
         */
        void setFragment(String taskID, String mRealITEM, String mPlanITEM, String mFinishITEM, String mBespeakITEM, String mNoViewITEM, String mUnNumberITEM);

        /**
         * 进入历史分配界面
         *
         * @param mTaskId
         */
        void toHistoryActivity(String mTaskId);

        /**
         * 结束任务
         */
        void exit();
    }

    interface VisitTabPresenter {
        void readIntent(Intent intent);

        void openHistory();
    }
}
