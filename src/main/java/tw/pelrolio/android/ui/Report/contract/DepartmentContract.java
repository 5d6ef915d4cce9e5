/*
 * Declares the two sides of a department list: View2 builds its action bar and list, shows
 * departments, hands back a chosen bean, exits and requests the list, while Presenter handles
 * start, the intent, the loaded list, a selection and search results.
 */
package tw.pelrolio.android.ui.Report.contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.DepartmentBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface DepartmentContract {

    interface View2 extends BaseHostDelegate {

        void initActionBar();

        void initRecycleView();

        void setList(List<DepartmentBean> list);

        void setResult(DepartmentBean bean);

        void exit();

        void getDepartmentList();

    }

    interface Presenter {

        void start();

        void onIntentReceived(Intent intent);

        void onListLoaded(List<DepartmentBean> list);

        void onItemSelected(DepartmentBean bean);

        void onSearchResult(List<DepartmentBean> result);

    }

}
