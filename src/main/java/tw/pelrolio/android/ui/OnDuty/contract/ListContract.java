/*
 * Splits the duty list into a view and a presenter. The view requests records by page number and
 * shows the list with an on-duty flag or a no-content state. It opens the add screen, a class
 * picker, or a detail screen keyed by a running-duty flag, duty id and class id. The presenter
 * reads an Intent, receives loaded items, and handles item taps, takeover taps, adding and class
 * choice.
 */
package tw.pelrolio.android.ui.OnDuty.contract;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.OnDuty.ClassesBean;
import tw.pelrolio.android.bean.OnDuty.OnDutyBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface ListContract {
    interface ListView2 extends BaseHostDelegate{


        void initActionBar(String data);

        void setTitRightText(boolean visiable);

        void initRecycleView();

        void initRefresh();

        void initListener();

        void getDutyRecordList(int page);

        /**
         * onDuty is passed alongside the list items.
         */
        void setList(List<OnDutyBean> needOnDutyBeenList, boolean onDuty);

        void setNoContentVisible(int visiable);

        void toAddOnDutyActivity();

        void showClassesDialog(List<ClassesBean> classes, ArrayList<ClassesBean> defaults);

        void getSucceed(String onDutyId, String classesId);

        void toOnDutyDetailActivity(boolean runningDuty, String dutyId, String classesId);

    }

    interface ListPresenter {
        void loadList();

        void handleIntent(Intent intent);

        void onClassesSelected(List<ClassesBean> classes);

        void onListLoaded(List<OnDutyBean> items);

        void onItemSelected(OnDutyBean item);

        void onTakeoverClicked(OnDutyBean item);

        void onAddClicked();
    }
}
