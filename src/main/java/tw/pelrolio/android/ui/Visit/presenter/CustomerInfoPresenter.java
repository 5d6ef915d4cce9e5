/*
 * Switches a customer-detail screen between tabs of information. init asks the view to refresh and
 * bind clicks, then builds one fragment per tab and shows the basic one. loadFunctionList hands
 * the view a menu of labelled icons, and onFunctionSelected maps the label of the picked item back
 * to a fragment. The menu labels and the switch cases are separate copies of the same string
 * literals, so a label changed in one place must be changed in the other, or that entry falls
 * through to the default message.
 */
package tw.pelrolio.android.ui.Visit.presenter;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Search.CustomerPopWindowBean;
import tw.pelrolio.android.ui.Search.fragment.CustomerAdvanceFragment;
import tw.pelrolio.android.ui.Search.fragment.CustomerArrearsFragment;
import tw.pelrolio.android.ui.Search.fragment.CustomerBasicFragment;
import tw.pelrolio.android.ui.Search.fragment.CustomerCardFragment;
import tw.pelrolio.android.ui.Search.fragment.CustomerDecorationFragment;
import tw.pelrolio.android.ui.Search.fragment.CustomerDelegateFragment;
import tw.pelrolio.android.ui.Search.fragment.CustomerFamilyFragment;
import tw.pelrolio.android.ui.Search.fragment.CustomerHousingFragment;
import tw.pelrolio.android.ui.Search.fragment.CustomerKeyFragment;
import tw.pelrolio.android.ui.Search.fragment.CustomerParkingFragment;
import tw.pelrolio.android.ui.Search.fragment.CustomerReportingFragment;
import tw.pelrolio.android.ui.Search.fragment.CustomerReportingFragment2;
import tw.pelrolio.android.ui.Visit.contract.CustomerSelectContract;

public class CustomerInfoPresenter implements CustomerSelectContract.CustomerSelectPresenter {
    private CustomerSelectContract.CustomerSelectView view;

    /**
     * One instance per tab, created in initFragments and reused on every switch, so reselecting a
     * tab does not rebuild its fragment. These fields stay null until init runs.
     */
    private CustomerBasicFragment customerInfoPage;
    private CustomerHousingFragment houseInfoPage;
    private CustomerParkingFragment parkingInfoPage;
    private CustomerFamilyFragment familyInfoPage;
    private CustomerCardFragment cardInfoPage;
    private CustomerKeyFragment keyInfoPage;
    private CustomerDecorationFragment decorateInfoPage;
    private CustomerReportingFragment2 incidentInfoPage;
    private CustomerReportingFragment complaintInfoPage;
    private CustomerDelegateFragment entrustInfoPage;
    private CustomerArrearsFragment arrearsInfoPage;
    private CustomerAdvanceFragment advanceInfoPage;

    public CustomerInfoPresenter(CustomerSelectContract.CustomerSelectView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.refresh();
        view.bindClickListeners();
        initFragments();
    }

    /**
     * Creates all twelve tab fragments up front and shows the basic one. onFunctionSelected reads
     * these fields, so it must not be called before init.
     */
    private void initFragments() {
        customerInfoPage = new CustomerBasicFragment();
        houseInfoPage = new CustomerHousingFragment();
        parkingInfoPage = new CustomerParkingFragment();
        familyInfoPage = new CustomerFamilyFragment();
        cardInfoPage = new CustomerCardFragment();
        keyInfoPage = new CustomerKeyFragment();
        decorateInfoPage = new CustomerDecorationFragment();
        incidentInfoPage = new CustomerReportingFragment2();
        complaintInfoPage =  new CustomerReportingFragment();
        entrustInfoPage = new CustomerDelegateFragment();
        arrearsInfoPage = new CustomerArrearsFragment();
        advanceInfoPage = new CustomerAdvanceFragment();

        view.replaceFragment(customerInfoPage);
    }

    @Override
    public void loadFunctionList() {
        // Builds the thirteen menu entries in the order the view receives them. Each entry has id
        // 0 and a trailing 0, so only the icon and the label differ, and the label is what
        // onFunctionSelected later matches on.
        List<CustomerPopWindowBean> list = new ArrayList<>();
        list.add(new CustomerPopWindowBean(0L, R.mipmap.customerinfo_basis, "客户信息", 0));
        list.add(new CustomerPopWindowBean(0L, R.mipmap.customerinfo_houses, "房屋信息", 0));
        list.add(new CustomerPopWindowBean(0L, R.mipmap.customerinfo_parking, "车位信息", 0));
        list.add(new CustomerPopWindowBean(0L, R.mipmap.customerinfo_family, "家庭信息", 0));
        list.add(new CustomerPopWindowBean(0L, R.mipmap.customerinfo_card, "办卡信息", 0));
        list.add(new CustomerPopWindowBean(0L, R.mipmap.customerinfo_decorate, "装修信息", 0));
        list.add(new CustomerPopWindowBean(0L, R.mipmap.customerinfo_porting, "报事信息", 0));
        list.add(new CustomerPopWindowBean(0L, R.mipmap.customerinfo_complaint, "投诉信息", 0));
        list.add(new CustomerPopWindowBean(0L, R.mipmap.customerinfo_delegate, "委托信息", 0));
        list.add(new CustomerPopWindowBean(0L, R.mipmap.customerinfo_key, "钥匙信息", 0));
        // This entry has no matching case in onFunctionSelected, so choosing it shows the
        // not-yet-open message instead of a fragment.
        list.add(new CustomerPopWindowBean(0L, R.mipmap.customerinfo_visit, "拜访信息", 0));
        list.add(new CustomerPopWindowBean(0L, R.mipmap.customerinfo_arrears, "欠费信息", 0));
        list.add(new CustomerPopWindowBean(0L, R.mipmap.customerinfo_advance, "预交信息", 0));
        view.showCustomerDialog(list);
    }

    @Override
    public void onFunctionSelected(CustomerPopWindowBean item) {
        // A null selection does nothing.
        if (item != null) {
            // Matching is by exact label text, not by position or id, because every entry carries
            // id 0. The cases are in a different order from the menu, which does not matter since
            // each label is unique.
            switch (item.funName) {
                case "客户信息":
                    view.replaceFragment(customerInfoPage);
                    break;
                case "房屋信息":
                    view.replaceFragment(houseInfoPage);
                    break;
                case "车位信息":
                    view.replaceFragment(parkingInfoPage);
                    break;
                case "家庭信息":
                    view.replaceFragment(familyInfoPage);
                    break;
                case "办卡信息":
                    view.replaceFragment(cardInfoPage);
                    break;
                case "钥匙信息":
                    view.replaceFragment(keyInfoPage);
                    break;
                case "装修信息":
                    view.replaceFragment(decorateInfoPage);
                    break;
                case "报事信息":
                    view.replaceFragment(incidentInfoPage);
                    break;
                case "投诉信息":
                    view.replaceFragment(complaintInfoPage);
                    break;
                case "委托信息":
                    view.replaceFragment(entrustInfoPage);
                    break;
                case "欠费信息":
                    view.replaceFragment(arrearsInfoPage);
                    break;
                case "预交信息":
                    view.replaceFragment(advanceInfoPage);
                    break;
                // Any label without a case, including the visit entry of the menu, leaves the
                // current fragment in place and only shows a message.
                default:
                    view.showMsg("暂未开放");
                    break;
            }
        }
    }
}
