package tw.pelrolio.android.ui.Search.presenter;

import android.support.v4.view.ViewPager;
import tw.pelrolio.android.bean.Search.CustomerPopWindowBean;

/**
 * Presenter of the customer details screen: the page chooser pop-up and the page it opens.
 */
public interface CustomerInfoPresenter {
    void initView();

    void togglePop();

    void closePop();

    boolean isPopShowing();

    void onPopItemClick(CustomerPopWindowBean item, ViewPager vpSearchCustomerInfo);
}
