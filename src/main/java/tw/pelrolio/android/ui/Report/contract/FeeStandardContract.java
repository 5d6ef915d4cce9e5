/*
 * Pairs a fee-standard view, which sets up its action bar and list, requests fees by incident keys
 * and shows the beans, with a presenter fed the starting intent and the loaded list.
 */
package tw.pelrolio.android.ui.Report.contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.FeeStandardBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface FeeStandardContract {

    interface View2 extends BaseHostDelegate {

        void initActionBar();

        void initRecycleView();

        void getFeesStandard(String incidentkeys);

        void setList(List<FeeStandardBean> listBeans);

    }

    interface Presenter {

        void onIntentReceived(Intent intent);

        void onListLoaded(List<FeeStandardBean> list);

    }

}
