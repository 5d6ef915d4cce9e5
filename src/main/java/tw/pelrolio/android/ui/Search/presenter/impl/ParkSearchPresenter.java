/*
 * Drives a parking search form. It collects a park number, a park card number, a room sign and a
 * selected customer through view lookups, then checks that at least one condition is set and asks
 * the view to run the search and show the result. Lookups follow a request-then-show pattern: the
 * search methods ask the view to fetch data, and the view hands results back to the matching show
 * methods, most of which turn null lists into empty ones. lastParkNum and selectedCust hold the
 * state shared between these steps.
 */
package tw.pelrolio.android.ui.Search.presenter.impl;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.ArrearsSearch.ArrearsCustBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.Search.ParkNumBean;
import tw.pelrolio.android.bean.Search.ParkSearchBean;
import tw.pelrolio.android.ui.Search.presenter2.ParkSearchView;
import tw.pelrolio.android.ui.Search.view.ParkNumSearchView;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 停车场对应的Presenter
 * Presenter层完全跟Android Framework层解耦，所有和平台相关的操作都在View层
 * Presenter不用Activity和Fragment上下文，view层有和Presenter交互的逻辑
 *
 */

public class ParkSearchPresenter implements ParkSearchView{
    private ParkNumSearchView view;
    /**
     * Park number last picked from the number list. searchParkNum compares against it to avoid
     * reloading the same number.
     */
    private String lastParkNum;
    /**
     * The first customer from the last selectCustomer call, or null; applyFilter sends its ID as
     * the customer condition.
     */
    private ArrearsCustBean selectedCust;

    public ParkSearchPresenter(ParkNumSearchView view){
        this.view = view;
    }

    @Override
    public void init() {
        view.initActionBar();
        view.initAdapter();
        view.initListener();
        view.initListPopWindow();
    }

    @Override
    public void searchParkNum(String num) {
        // Blank input, or the number already picked, sends no request; selectRoom clears
        // lastParkNum so the same number can be searched again.
        if (CommonUtils.isBlank(num) || num.equals(lastParkNum)) {
            return;
        }
        view.getParkNum(num);
    }


    @Override
    public void showNumList(List<ParkNumBean> list) {
        list = list == null ? new ArrayList<ParkNumBean>() : list;
        view.setParkNumList(list);
    }

    @Override
    public void showNumDetail(ParkNumBean numBean) {
        if(numBean != null){
            lastParkNum = numBean.getValue();
            view.setTvParkNumText(numBean.getValue());
        }
        // Picking a park number also blanks the card number and room sign fields, even when
        // numBean is null.
        view.setTvParkCardNumText("");
        view.setTvRoomSignText("");
    }

    @Override
    public void showCardNumDetail(ParkNumBean numBean) {
        if(numBean != null){
            view.setTvParkCardNumText(numBean.getValue());
        }
    }

    @Override
    public void loadUserList() {
        view.getUserList();
    }

    @Override
    public void showArrearsList(List<ArrearsCustBean> list) {
        list = list == null ? new ArrayList<ArrearsCustBean>() : list;
        view.showUserDialog(list);
    }

    @Override
    public void selectCustomer(List<ArrearsCustBean> list) {
        list = list == null ? new ArrayList<ArrearsCustBean>() : list;
        String userName = "";
        String phone = "";
        // Only the first customer in the list is used; an empty or null list clears the selection
        // and both text fields.
        if (list.size() > 0) {
            selectedCust = list.get(0);
            userName = userName + selectedCust.getCustName();
            phone = phone + selectedCust.getMobilePhone();
        } else {
            selectedCust = null;
        }
        view.setTvUserNameText(userName);
        view.setEdPhoneText(phone);
    }

    @Override
    public void searchParkCardNum(String keyword) {
        view.getParkCardNum(keyword);
    }

    @Override
    public void showCardNumList(List<ParkNumBean> list) {
        list = list == null ? new ArrayList<ParkNumBean>() : list;
        view.setParkCardNumList(list);
    }

    @Override
    public void selectRoom() {
        // Clearing these first means that after a room is chosen, the park number, card number and
        // room sign start blank and the same park number can be searched again; the room sign
        // lookup is then requested with an empty keyword.
        lastParkNum = null;
        view.setTvParkNumText("");
        view.setTvParkCardNumText("");
        view.setTvRoomSignText("");
        view.toSelectRoom();
        searchRoomSign("");
    }

    @Override
    public void searchRoomSign(String keyword) {
        view.getRoomSign(keyword);
    }

    @Override
    public void showRoomSignDetail(RoomSignBean item) {
        if(item != null){
            view.setTvRoomSignText(item.getRoomSign());
        }
    }

    @Override
    public void showRoomSignList(List<RoomSignBean> list) {
        view.setRoomList(list);
    }

    @Override
    public void applyFilter(String cardName, String plateNumber, String ownerContact, String roomNumber) {
        // A search needs at least one text condition or a selected customer; with all four blank
        // and no customer, a message is shown and nothing is sent.
        if (CommonUtils.isBlank(cardName)
                && CommonUtils.isBlank(plateNumber)
                && CommonUtils.isBlank(ownerContact)
                && CommonUtils.isBlank(roomNumber)
                && selectedCust == null) {
            view.showMsg("至少要有一种条件才能查询");
            return;
        }
        // Without a selected customer, the customer ID is sent as an empty string; with one, its
        // ID is converted with String.valueOf.
        view.search(cardName, plateNumber, ownerContact, selectedCust == null ? "" : String.valueOf(selectedCust.getCustID()), roomNumber);
    }

    @Override
    public void showSearchDetail(ParkSearchBean item) {
        if (item != null) {
            // Each result field is labelled, and any blank value is shown as "无", so a missing
            // carpark name appears as "车位区域:无".
            view.setTvCarparkNameText("车位区域:" + (CommonUtils.isBlank(item.getCarparkName()) ? "无" : item.getCarparkName()));
            view.setTvResultParkNumText("车位编号:" + (CommonUtils.isBlank(item.getParkName()) ? "无" : item.getParkName()));
            view.setTvParkCarSignText("停车卡号:" + (CommonUtils.isBlank(item.getParkingCarSign()) ? "无" : item.getParkingCarSign()));
            view.setTvEndTimeText("计费截至:" + (CommonUtils.isBlank(item.getFeesEndDate()) ? "无" : item.getFeesEndDate()));
            view.setTvCustNameText("客户姓名:" + (CommonUtils.isBlank(item.getCustName()) ? "无" : item.getCustName()));
            view.setTvResultRoomSignText("房屋编号:" + (CommonUtils.isBlank(item.getRoomSign()) ? "无" : item.getRoomSign()));
            view.setTvPropertyRightText("产权性质:" + (CommonUtils.isBlank(item.getPropertyRight()) ? "无" : item.getPropertyRight()));
            String phone = CommonUtils.isBlank(item.getPhone()) ? "无" : item.getPhone();
            view.setTvPhoneText("联系电话:" + phone);
            view.setTvCarSignText("车牌号码:" + (CommonUtils.isBlank(item.getCarSign()) ? "无" : item.getCarSign()));
            view.setTvCarTypeText("车辆类型:" + (CommonUtils.isBlank(item.getCarType()) ? "无" : item.getCarType()));
            view.setTvCarBrandsText("车辆品牌:" + (CommonUtils.isBlank(item.getFacBrands()) ? "无" : item.getFacBrands()));
            view.setTvCarColorText("车辆颜色:" + (CommonUtils.isBlank(item.getCarColor()) ? "无" : item.getCarColor()));
        }
    }
}
