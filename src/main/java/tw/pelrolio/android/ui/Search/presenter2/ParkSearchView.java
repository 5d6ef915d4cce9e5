/*
 * Parking search contract: keyword searches for room signs, park numbers and park card numbers,
 * each with a list display and a single-item detail display. applyFilter takes four strings as
 * start and end pairs of two ranges, and customer selection and the arrears list both use the
 * arrears customer bean.
 */
package tw.pelrolio.android.ui.Search.presenter2;

import java.util.List;

import tw.pelrolio.android.bean.ArrearsSearch.ArrearsCustBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.Search.ParkNumBean;
import tw.pelrolio.android.bean.Search.ParkSearchBean;

public interface ParkSearchView {
    void init();
    void searchRoomSign(String keyword);
    void searchParkNum(String keyword);
    void searchParkCardNum(String keyword);
    void showNumList(List<ParkNumBean> list);
    void showCardNumList(List<ParkNumBean> list);
    void showArrearsList(List<ArrearsCustBean> list);
    void selectCustomer(List<ArrearsCustBean> list);
    void showRoomSignList(List<RoomSignBean> list);
    void applyFilter(String qfStart, String qfEnd, String rateStart, String rateEnd);
    void showRoomSignDetail(RoomSignBean bean);
    void showCardNumDetail(ParkNumBean bean);
    void showNumDetail(ParkNumBean bean);
    void showSearchDetail(ParkSearchBean bean);
    void selectRoom();
    void loadUserList();
}
