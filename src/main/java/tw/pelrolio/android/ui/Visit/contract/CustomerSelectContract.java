/*
 * Pairs a customer-selection view with its presenter: the presenter loads a list of
 * CustomerPopWindowBean items, the view shows them in a dialog, and a chosen item goes to
 * onFunctionSelected, while the view can swap in a Fragment.
 */
package tw.pelrolio.android.ui.Visit.contract;

import android.support.v4.app.Fragment;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerPopWindowBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface CustomerSelectContract {
    interface CustomerSelectView extends BaseHostDelegate {
        void refresh();

        void bindClickListeners();

        void showCustomerDialog(List<CustomerPopWindowBean> customerList);

        void replaceFragment(Fragment fragment);
    }

    interface CustomerSelectPresenter {
        void init();

        void loadFunctionList();

        void onFunctionSelected(CustomerPopWindowBean item);
    }
}
