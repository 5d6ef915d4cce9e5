/*
 * Splits the urge-history screen into a presenter and a view. The presenter takes the intent, tab
 * changes and the loaded lists. The view builds the action bar, tabs, list and refresh, runs the
 * two history requests by customer id, and shows the lists or the no-content area.
 */
package tw.pelrolio.android.ui.ArrearsSearch.contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.ArrearsSearch.ArrearsHurryBean;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsSendBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * A customer's urge history: urge records on the first tab, sent letters on the second.
 */
public interface ArrearsHurryContract {

    interface ArrearsHurryPresenter {
        void handleIntent(Intent intent);

        void onTabChanged(int position);

        void loadHistory();

        void showHurryList(List<ArrearsHurryBean> list);

        void showSendList(List<ArrearsSendBean> list);
    }

    interface ArrearsHurryView extends BaseHostDelegate {
        void initActionBar();

        void initTabLayout();

        void initRecycleView();

        void initRefresh();

        void exit();

        void getUrgeFeeHistory(String custId);

        void getSendLetterHistory(String custId);

        void setHurryList(List<ArrearsHurryBean> list);

        void setSendList(List<ArrearsSendBean> list);

        void setRlNoContentVisible(int visibility);
    }
}
