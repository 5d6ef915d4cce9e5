/*
 * Declares callbacks for a customer search host extending BaseHostDelegate: a popup list and its
 * dismissal, the title, the view pager and its current item, the action bar, and messages.
 */
package tw.pelrolio.android.ui.Search.customer;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerPopWindowBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface CustomerSearchPopView extends BaseHostDelegate {

    void showMorePopWindow(List<CustomerPopWindowBean> list);

    void dismissPop();

    void setTitleText(String title);

    void initViewpager();

    void initActionBar();

    void setCusrrentItem(int item);

    void showMsg(String msg);
}
