package tw.pelrolio.android.ui.Search.presenter;

import java.util.List;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.Search.CustInfoBean;
import tw.pelrolio.android.bean.Search.CustomerSearchBean;
import tw.pelrolio.android.bean.Search.PlateBean;
import tw.pelrolio.android.bean.Search.TelephoneBean;

/**
 * Presenter of the customer search: classified and exact search, the pickers, paging and the calls the list offers.
 */
public interface CustomerSearchPresenter {
    void initPage();

    boolean checkHasMore();

    void searchMoreByClassify(boolean custChecked, boolean roomChecked, boolean telChecked, boolean plateChecked, String code);

    void querySelected(String query);

    void parseCustomers(String result);

    void toSelectPage();

    void showCustList(List<CustInfoBean> custList);

    void showRoomSignList(List<RoomSignBean> selectRoomSign);

    void showTelephoneList(List<TelephoneBean> telNumberList);

    void showPlateList(List<PlateBean> carPlateList);

    void onCustSelected(CustInfoBean custInfoBean);

    void onRoomSelected(RoomSignBean selectRoomSign);

    void onTelephoneSelected(TelephoneBean telephoneBean);

    void onPlateSelected(PlateBean carPlateBean);

    void onCustomerClick(CustomerSearchBean customer);

    void callPhone(String customerTel);

    void searchByClassify(boolean custChecked, boolean roomChecked, boolean telChecked, boolean plateChecked, String mProrpertyId);

    void changeSelectType(int type);

    void showCustomers(List<CustomerSearchBean> locationNews);

    void switchTab(int type);
}
