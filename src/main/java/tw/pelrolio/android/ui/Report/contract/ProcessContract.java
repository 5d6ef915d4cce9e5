/*
 * Declares the two sides of a process list: View2 sets up its action bar and list, requests flows
 * by fault keys, shows them, hands back the chosen bean and exits, while Presenter handles back,
 * the intent, the loaded list and a selection.
 */
package tw.pelrolio.android.ui.Report.contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.ProcessBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface ProcessContract {

    interface View2 extends BaseHostDelegate {

        void initActionBar();

        void initRecycleView();

        void setList(List<ProcessBean> list);

        void setResult(ProcessBean bean);

        void exit();

        void getFlowList(String faultkeys);

    }

    interface Presenter {

        void onBack();

        void onIntentReceived(Intent intent);

        void onListLoaded(List<ProcessBean> list);

        void onItemSelected(ProcessBean bean);

    }

}
