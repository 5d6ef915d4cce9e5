/*
 * Declares the interfaces for picking a customer: the presenter loads or searches by text,
 * getSelectCust takes one query string, and ArrearsCustBean lists reach the view through setList.
 */
package tw.pelrolio.android.ui.ArrearsSearch.contract;

import java.util.List;

import tw.pelrolio.android.bean.ArrearsSearch.ArrearsCustBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface CustSelectContract {
    interface CustSelectPresenter {

        void loadCustList();

        void showCustList(List<ArrearsCustBean> mArrearsCustBeanList);

        void searchCust(String content);
    }

    interface CustSelectView extends BaseHostDelegate {
        void initActionBar();

        void initRecycleView();

        void initListenre();

        void setList(List<ArrearsCustBean> mArrearsCustBeanList);

        void getSelectCust(String custQueryWhere);
    }
}
