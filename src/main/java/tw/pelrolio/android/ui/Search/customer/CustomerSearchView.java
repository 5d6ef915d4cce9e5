/*
 * Declares the callbacks of the customer search screen. Setup hooks prepare the action bar,
 * refresh view, list, input and listeners. Paged queries by filters, plate, room sign or telephone
 * each pair with a setter for their results and a step to open that selection. Further calls
 * toggle the exact and classify search panels, set texts and colours, open a customer's detail,
 * and show messages or a call dialog.
 */
package tw.pelrolio.android.ui.Search.customer;

import java.util.List;

import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.Search.CustInfoBean;
import tw.pelrolio.android.bean.Search.CustomerSearchBean;
import tw.pelrolio.android.bean.Search.PlateBean;
import tw.pelrolio.android.bean.Search.TelephoneBean;

public interface CustomerSearchView {
    void initActionBar();

    void initMaterialRefresh();

    void initRecyclerView();

    void initEdContent();

    void initCursorPos();

    void setCustomerList(List<CustomerSearchBean> customers);

    void addCustomerList(List<CustomerSearchBean> customers);

    void initAdapter();

    void initListener();

    void custfinish();

    void switchView(int type);

    /**
     * The page index is followed by eight String criteria in a fixed order. All share one type, so
     * swapped arguments still compile and callers must keep the positions exactly.
     */
    void getCustomerList(int pageIndex, String proName, String plate, String roomSign, String telephone, String clearSearch, String customName, String status, String filter);

    void getSelectCustList(int pageIndex, String isExact);

    void setCustList(List<CustInfoBean> custList);

    void toSelectCust();

    void toCustomerDetail(CustomerSearchBean customerbean);

    void setLlSearchExactVisible(int visible);

    void setLlSearchClassifyVisible(int visible);

    void setTvSearchExactTextColor(int color);

    void setTvSearchClassifyTextColor(int color);

    void getSelectPlate(int pageIndex, String plateNumber);

    void setPlate(List<PlateBean> plateList);

    void toSelectPlate();

    void getSelectRoomSign(int pageIndex, String roomSign);

    void setRoosmign(List<RoomSignBean> roomSignList);

    void toSelectRoomSign();

    void getSelectTelephone(int pageIndex, String keyword);

    void setTelephone(List<TelephoneBean> telephoneList);

    void toSelectTelephone();

    void setTvClean();

    void setResuleText(String content);

    void setTvContentText(String content);

    void showMsg(String msg);

    void showCallDialog(String phone);


}
