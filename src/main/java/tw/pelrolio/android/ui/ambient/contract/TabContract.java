/*
 * Pairs a plan screen with its presenter. The screen has uncompleted and completed tabs with badge
 * counts, a score line, and must-check and other-check-point messages. The presenter is
 * initialized from the launching Intent, refreshes that summary, checks whether the plan is
 * complete and completes it.
 */
package tw.pelrolio.android.ui.ambient.contract;

import android.content.Intent;

import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface TabContract {

    interface TabView extends BaseHostDelegate {

        void initActionBar();

        void initTabLayoutBar();

        void initListener();

        void exit();

        void showDialog();

        /**
         * Sets the badge counts of the uncompleted and completed tabs.
         */
        void setTabSumView(int uncompletedCount, int completedCount);

        void setFragment(String tabName);

        void setTvScoreText(String totalScore);

        void setLlScoreVisible(int visible);

        void setTvMustCheckPointText(String message);

        void setTvOtherCheckPointText(String message);
    }

    interface TabPresenter{

        void refreshSummary();

        void checkPlanComplete();

        void init(Intent intentExtra);

        void completePlan();
    }
}
