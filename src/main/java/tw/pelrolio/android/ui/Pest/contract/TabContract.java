/*
 * Declares the pest tab contract. The presenter loads, reads an Android Intent, checks completion
 * and completes the plan. The view extends BaseHostDelegate and shows point totals, must-check and
 * other-check text, and a score.
 */
package tw.pelrolio.android.ui.Pest.contract;

import android.content.Intent;

import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * 虫害Tab契约类
 */

public interface TabContract {

    interface TabPresenter {
        void load();

        void handleIntent(Intent intent);

        void checkComplete();

        void completePlan();
    }

    interface TabView extends BaseHostDelegate {

        void exit();

        void initActionBar();

        void initTabLayoutBar();//加载Tab

        void initListener();

        /**
         * Both counts are ints, so total points come first and finished points second.
         */
        void setTabSumView(int allpoint, int finishpoint);

        void setLlScoreVisible(int visible);

        void setTvMustCheckPointText(String mustPointText);

        void setTvOtherCheckPointText(String text);

        void setTvScoreText(String score);

        void setFragment(String code);

        void showDialog();
    }

}
