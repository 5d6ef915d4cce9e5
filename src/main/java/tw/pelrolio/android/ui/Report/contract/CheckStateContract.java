/*
 * Declares the two sides of a check-state list screen: View2 sets up its action bar, list, refresh
 * and tabs, shows beans or the no-content state, opens a web page and takes incident keys for
 * three apply-list requests, while Presenter reacts to the intent, the loaded list, item clicks
 * and tab changes.
 */
package tw.pelrolio.android.ui.Report.contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.CheckStateBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface CheckStateContract {

    interface View2 extends BaseHostDelegate {

        void initActioBar();

        void initRecycleView();

        void initFresh();

        void initTabLayout();

        void setList(List<CheckStateBean> listBeans);

        void setNoContentVisible(int visibility);

        void toMyWebViewActivity(String url);

        void getAssistApplyList(String incidentkeys);

        void getFreeApplyList(String incidentkeys);

        void getDelayApplyList(String incidentkeys);

    }

    interface Presenter {

        void start();

        void onIntentReceived(Intent intent);

        void onListLoaded(List<CheckStateBean> list);

        void onItemClicked(CheckStateBean bean);

        void onTabSelected(int position);

    }

}
