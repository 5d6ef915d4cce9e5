/*
 * Drives the customer-info screen's section menu. togglePop builds the menu entries and opens the
 * pop window, or dismisses it if it is already open. onPopItemClick turns a chosen entry's label
 * into a pager page index and a title. popShowing tracks whether the window is open. closePop
 * clears the flag without calling the view, so the next togglePop reopens the window. The menu and
 * the click handler are matched only by label text, so both must use identical strings.
 */
package tw.pelrolio.android.ui.Search.presenter.impl;

import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Search.CustomerPopWindowBean;
import tw.pelrolio.android.ui.Search.presenter.CustomerInfoPresenter;
import tw.pelrolio.android.ui.Search.customer.CustomerSearchPopView;

public class CustomerInfoPresenterImpl implements CustomerInfoPresenter {
    private CustomerSearchPopView view;
    /**
     * Flipped only by togglePop and closePop; isPopShowing reports it.
     */
    private boolean popShowing;

    public CustomerInfoPresenterImpl(CustomerSearchPopView view) {
        this.view = view;
    }

    @Override
    public void initView() {
        view.initActionBar();
        view.initViewpager();
    }

    @Override
    public void togglePop() {
        if (popShowing) {
            view.dismissPop();
            popShowing = false;
        } else {
            // A fresh list of thirteen entries is built on each opening. Each entry carries an
            // icon and a label, and onPopItemClick later switches on that label.
            List<CustomerPopWindowBean> popWindowList = new ArrayList<>();
            popWindowList.add(new CustomerPopWindowBean(0L, R.mipmap.customerinfo_basis, "客户信息", 0));
            popWindowList.add(new CustomerPopWindowBean(0L, R.mipmap.customerinfo_houses, "房屋信息", 0));
            popWindowList.add(new CustomerPopWindowBean(0L, R.mipmap.customerinfo_parking, "车位信息", 0));
            popWindowList.add(new CustomerPopWindowBean(0L, R.mipmap.customerinfo_family, "家庭信息", 0));
            popWindowList.add(new CustomerPopWindowBean(0L, R.mipmap.customerinfo_card, "办卡信息", 0));
            popWindowList.add(new CustomerPopWindowBean(0L, R.mipmap.customerinfo_decorate, "装修信息", 0));
            popWindowList.add(new CustomerPopWindowBean(0L, R.mipmap.customerinfo_porting, "报事信息", 0));
            popWindowList.add(new CustomerPopWindowBean(0L, R.mipmap.customerinfo_complaint, "投诉信息", 0));
            popWindowList.add(new CustomerPopWindowBean(0L, R.mipmap.customerinfo_delegate, "委托信息", 0));
            popWindowList.add(new CustomerPopWindowBean(0L, R.mipmap.customerinfo_key, "钥匙信息", 0));
            popWindowList.add(new CustomerPopWindowBean(0L, R.mipmap.customerinfo_visit, "拜访信息", 0));
            popWindowList.add(new CustomerPopWindowBean(0L, R.mipmap.customerinfo_arrears, "欠费信息", 0));
            popWindowList.add(new CustomerPopWindowBean(0L, R.mipmap.customerinfo_advance, "预交信息", 0));
            // The flag is set after the view call, so it turns true only once the window has been
            // asked to show.
            view.showMorePopWindow(popWindowList);
            popShowing = true;
        }
    }

    @Override
    public void closePop() {
        popShowing = false;
    }

    @Override
    public boolean isPopShowing() {
        return popShowing;
    }

    @Override
    public void onPopItemClick(CustomerPopWindowBean item, ViewPager vpSearchCustomerInfo) {
        if (item != null) {
            // Matches on the label string. A menu label with no case here, such as 委托信息, 钥匙信息 or
            // 拜访信息, falls to default, which shows a message and leaves the page and title
            // unchanged. The page numbers are not consecutive: 装修信息 goes to 6, 欠费信息 to 10 and 预交信息
            // to 11, so each number is tied to the pager's page order rather than to the menu
            // position.
            switch (item.funName){
                case "客户信息":
                    view.setCusrrentItem(0);
                    view.setTitleText(item.funName);
                    break;
                case "房屋信息":
                    view.setCusrrentItem(1);
                    view.setTitleText(item.funName);
                    break;
                case "车位信息":
                    view.setCusrrentItem(2);
                    view.setTitleText(item.funName);
                    break;
                case "家庭信息":
                    view.setCusrrentItem(3);
                    view.setTitleText(item.funName);
                    break;
                case "办卡信息":
                    view.setCusrrentItem(4);
                    view.setTitleText(item.funName);
                    break;
                case "装修信息":
                    view.setCusrrentItem(6);
                    view.setTitleText(item.funName);
                    break;
                case "报事信息":
                    view.setCusrrentItem(7);
                    view.setTitleText(item.funName);
                    break;
                case "投诉信息":
                    view.setCusrrentItem(8);
                    view.setTitleText(item.funName);
                    break;
                case "欠费信息":
                    view.setCusrrentItem(10);
                    view.setTitleText(item.funName);
                    break;
                case "预交信息":
                    view.setCusrrentItem(11);
                    view.setTitleText(item.funName);
                    break;
                // Reached for any label without a case, so adding a menu entry without adding a
                // case here leaves it showing only this message.
                default:
                    view.showMsg("暂未开放");
            }
        }
    }
}
