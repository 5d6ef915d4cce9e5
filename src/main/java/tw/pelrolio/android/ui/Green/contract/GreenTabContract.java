/*
 * Declares the green plan tab screen: the presenter parses the Intent, builds tabs, checks
 * completion and completes the plan, and the view shows point counts, the score and the dialog.
 */
package tw.pelrolio.android.ui.Green.contract;

import android.content.Intent;

import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface GreenTabContract {
    interface GreenTabPresenter {

        void initTabs();

        void parseIntent(Intent intent);

        /**
         * Checking completion and completing the plan are separate calls, and showDialog on the
         * view takes no arguments.
         */
        void checkComplete();

        void completePlan();
    }

    interface GreenTabView extends BaseHostDelegate {
        void setTvOtherCheckPointText(String otherPoint);

        void setTvMustCheckPointText(String mustPoint);

        void setTvScoreText(String score);

        void setLlScoreVisible(int visible);

        void setFragment(String type);

        /**
         * Takes an int i and an int mountGreenPlan, both plain numbers.
         */
        void setTabSumView(int i, int mountGreenPlan);

        void showDialog();

        void exit();

        void initListener();

        void initTabLayoutBar();

        void initActionBar();
    }
}
