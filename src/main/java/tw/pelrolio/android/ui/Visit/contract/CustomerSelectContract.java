package tw.pelrolio.android.ui.Visit.contract;

import android.support.v4.app.Fragment;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerPopWindowBean;
import tw.pelrolio.android.ui.Base.contract.BaseHostDelegate;

/**
 * The view only displays customers and fragments. Picking a customer and searching are reported to
 * the presenter.
 */
public interface CustomerSelectContract {
    interface CustomerSelectView extends BaseHostDelegate {
        /**
         * 初始化view
         */
        void initView();

        void setCustomerList(List<CustomerPopWindowBean> list);

        void initListener();

        void showFragment(Fragment fragment);
    }

    interface CustomerSelectPresenter {
        void onPresenterStart();

        void onCustomerSelected(CustomerPopWindowBean bean);

        void onSearch();
    }
}
