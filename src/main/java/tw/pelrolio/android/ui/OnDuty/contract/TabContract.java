/*
 * Pairs a tabbed duty view with a presenter that reads an Intent. onFragmentArgs carries the same
 * running-duty flag, data and area as setFragment, and the view also shows an area by index and
 * can exit.
 */
package tw.pelrolio.android.ui.OnDuty.contract;

import android.content.Intent;

import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface TabContract {
    interface TabView extends BaseHostDelegate {
        void initActionBar(String data);

        void setMyTabVisible(int visiable);

        void initTabLayout();

        void showArea(int currentIndex);

        void setFragment(boolean runningDuty, String data, String area);

        void exit();
    }

    interface TabPresenter {
        void handleIntent(Intent intent);

        void onFragmentArgs(boolean runningDuty, String data, String area);
    }
}
