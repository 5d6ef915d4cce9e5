/*
 * Declares a view and presenter pair for a tabbed trash plan screen that switches fragments by
 * tag, shows score and must-check or other check-point texts, and completes the plan.
 */
package tw.pelrolio.android.ui.Trash.contract;

import android.content.Intent;

import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * FileName: TrashTabContract
 */
public interface TrashTabContract {
    interface TrashTabView extends BaseHostDelegate {
        void showDialog();

        void initActionBar();

        void initTabLayoutBar();

        void initListener();

        void setFragment(String tag);

        void setLlScoreVisible(int visible);

        void exit();

        void setTvScoreText(String text);

        void setTvOtherCheckPointText(String text);

        void setTvMustCheckPointText(String text);

        /**
         * Passes a number together with the tab position it belongs to.
         */
        void setTabSumView(int num, int position);
    }

    interface TrashTabPresenter {
        void start();

        void completePlan();

        void handleIntent(Intent intent);

        void checkComplete();
    }
}
