/*
 * Backs the arrears search form by keeping the customer, room and parking space the user has
 * picked. search packs them with the date range and two exclusion flags into an ArrearsSearchBean
 * for the result screen. The pick handlers record results coming back from selection screens and
 * update their labels. Choosing a customer clears the room and replaces the customer's room list,
 * which onRoomClick then offers in a dialog. loadStatistics sets up the view and, only for a fayan
 * version type, shows the statistics area and requests the totals that showStatistics displays.
 */
package tw.pelrolio.android.ui.ArrearsSearch.presenter;

import android.view.View;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsCustBean;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsSearchBean;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsSearchFruitBean;
import tw.pelrolio.android.bean.ArrearsSearch.CarPortBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.ui.ArrearsSearch.contract.ArrearsStatisticsContract;
import tw.pelrolio.android.util.CommonUtils;

public class ArrearsSearchPresenter implements ArrearsStatisticsContract.ArrearsStatisticsPresenter {

    private final ArrearsStatisticsContract.ArrearsStatisticsView view;
    private ArrearsCustBean selectedCust;
    private RoomSignBean selectedRoom;
    private CarPortBean.ParkBean selectedPark;
    private List<RoomSignBean> rooms;

    public ArrearsSearchPresenter(ArrearsStatisticsContract.ArrearsStatisticsView view) {
        this.view = view;
    }

    @Override
    public void loadStatistics() {
        view.initActionBar();
        view.initListener();
        loadStatisticsIfFayan();
    }

    public void loadStatisticsIfFayan() {
        String curVersionType = App.getApplication().getString(R.string.VERSION_TYPE);
        // The version type is an app string resource; any other prefix leaves the statistics area
        // untouched and requests nothing.
        if (curVersionType.startsWith("fayan")) {
            view.setCdViewVisible(View.VISIBLE);
            view.getArrearsStatistics();
        }
    }

    @Override
    public void search(String startTime, String endTime, int exceptUrged, int exceptLetter) {
        //如已经选择了客户
        String custId = "";
        String custName = "";
        String roomId = "";
        String roomSignId = "";
        String carParkId = "";
        String carParkName = "";
        // Each unpicked selection is sent as an empty string rather than null, so the bean always
        // carries all six values.
        if (selectedCust != null) {
            custId = String.valueOf(selectedCust.getCustID());
            custName = selectedCust.getCustName();
        }
        if (selectedRoom != null) {
            roomId = selectedRoom.getRoomID();
            roomSignId = selectedRoom.getRoomSign();
        }
        if (selectedPark != null) {
            carParkId = String.valueOf(selectedPark.getParkID());
            carParkName = selectedPark.getParkName();
        }
        // Start time is checked before end time, so at most one message appears; the order of the
        // two times is not compared here.
        if (CommonUtils.isBlank(startTime)) {
            view.showMsg("请选择欠费开始时间");
        } else if (CommonUtils.isBlank(endTime)) {
            view.showMsg("请选择欠费截止时间");
        } else {
            //传递参数，跳转到欠费查询结果
            ArrearsSearchBean bean = new ArrearsSearchBean();
            bean.setCustId(custId);
            bean.setCustName(custName);
            bean.setRoomID(roomId);
            bean.setRoomSign(roomSignId);
            bean.setCarparkID(carParkId);
            bean.setCarparkName(carParkName);
            bean.setFromDate(startTime);
            bean.setToDate(endTime);
            bean.setExcludeUrged(exceptUrged);
            bean.setExcludeLetter(exceptLetter);
            view.toArrearsSearchFruitActivity(bean);
        }
    }

    @Override
    public void onCustClick() {
        // 跳往请选择客户页面
        view.toSelectCustActivity();
    }

    @Override
    public void showCustInfo(ArrearsCustBean bean) {
        // 处理选择客户的结果
        StringBuilder builder = new StringBuilder();
        // A null bean leaves the builder empty, which clears the label and the room list; a real
        // customer also drops any room picked earlier, through onRoomSelected(null).
        if (bean != null) builder.append(bean.getCustName()).append("(点击重选)");
        selectedCust = bean;
        if (bean != null) onRoomSelected(null);
        // These rooms are the ones offered by onRoomClick. Picking another customer replaces them.
        rooms = bean == null ? null : bean.getRooms();
        view.setTextCustName(builder);
    }

    @Override
    public void onParkClick() {
        // 跳往请选择车位页面
        view.toCarPortActivity();
    }

    @Override
    public void onParkSelected(CarPortBean.ParkBean park) {
        // 处理选择车位的结果
        selectedPark = park;
        view.setTvParkText(park.getParkName());
    }

    @Override
    public void onRoomClick() {
        // 跳往请选择房间号
        if (CommonUtils.isListEmpty(rooms)) {
            // With no room list from the chosen customer, including when no customer was chosen,
            // the separate room picker opens; otherwise the customer's rooms appear in a dialog.
            view.toSelectRoom();
        } else {
            view.showRoomListDialog(rooms);
        }
    }

    /**
     * 处理选择房间的结果
     */
    @Override
    public void onRoomSelected(RoomSignBean room) {
        selectedRoom = room;
        // Null clears the room label, which is how a new customer pick resets it.
        if(room == null){
            view.setTvSelectRoomText("");
        } else {
            view.setTvSelectRoomText(room.getRoomSign() + "(点击重选)");
        }
    }

    @Override
    public void onRoomsLoaded(List<RoomSignBean> rooms) {
        // After a room list loads, its first room becomes the selection; an empty or null list
        // leaves the current choice as it was.
        if(!CommonUtils.isListEmpty(rooms)) {
            if(rooms.size() > 0) {
                onRoomSelected(rooms.get(0));
            }
        }
    }

    @Override
    public void showStatistics(ArrearsSearchFruitBean bean) {
        if (bean != null) {
            view.setTvNumberNumText(view.setString(bean.getArrearageRoomCount() + "户", R.color.text_yellow,0, 1));
            // Only the total goes through formatTwoDecimals; the debt and late amounts are shown
            // as their raw values.
            view.setTvSumNumText(view.setString(bean.getDebtsAmountCount() + "元", R.color.text_yellow,0, 1));
            view.setTvPenaltyNumText(view.setString(bean.getDebtsLateAmountCount() + "元", R.color.text_yellow,0, 1));
            view.setTvTotalNumText(view.setString(CommonUtils.formatTwoDecimals(bean.getDebtsAmountCount() + bean.getDebtsLateAmountCount()) + "元", R.color.text_yellow,0, 1));
        }
    }
}
