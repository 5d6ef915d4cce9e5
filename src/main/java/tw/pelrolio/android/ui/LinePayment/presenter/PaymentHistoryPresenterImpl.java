/*
 * Collects a room and customer selection for a payment-history query and passes it, with a date
 * range, to the view to load. The room callbacks fill the comma-joined roomIds and custIds
 * strings. onQueryPayments requires both strings and both dates before asking for the history. The
 * result comes back through onHistoryLoaded and is shown as given. A joined customer list is
 * compared with custIds to decide whether the room text is replaced.
 */
package tw.pelrolio.android.ui.LinePayment.presenter;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Linepayment.PaymentHistoryBean;
import tw.pelrolio.android.bean.Linepayment.RoomBean;
import tw.pelrolio.android.bean.Linepayment.UserNameBean;
import tw.pelrolio.android.ui.LinePayment.contract.PaymentHistoryContract;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 缴费历史
 *
 */
public class PaymentHistoryPresenterImpl implements PaymentHistoryContract.PaymentHistoryPresenter {
    private PaymentHistoryContract.PaymentHistoryView view;

    /**
     * Customer IDs kept in the same order as roomIds; starting as an empty string lets
     * onStaffListLoaded call equals before any room is chosen, while roomIds stays null until a
     * room callback sets it.
     */
    private String custIds;
    private String roomIds;

    public PaymentHistoryPresenterImpl(PaymentHistoryContract.PaymentHistoryView view) {
        this.view = view;
        custIds = "";
    }

    @Override
    public void start() {
        view.initViews();
        view.showProgress();
    }

    @Override
    public void loadUsers() {
        view.hideProgress();
        view.setRoomText("");
    }

    /**
     * A blank key shows the whole list. With a key, exactly one match becomes the sole selection,
     * several matches hide the progress and show the list, and an empty or null result leaves the
     * selection as it was.
     */
    @Override
    public void onRoomsLoadedWithId(List<RoomBean> result, String key) {
        if (CommonUtils.isBlank(key)) {
            view.showRoomList(result);
        } else {
            if (result != null && result.size() == 1) {
                RoomBean roomBean = result.get(0);
                custIds = roomBean.getCustID() + "";
                roomIds = roomBean.getRoomID() + "";
                view.setUserText(roomBean.getRoomSign());
            } else if (result != null && result.size() > 1) {
                view.hideProgress();
                view.showRoomList(result);
            }
        }
    }

    @Override
    public void loadRooms() {
        view.showEmpty();
        view.hideEmpty();
    }

    /**
     * Rebuilds both ID strings from scratch, with a null list clearing them. For example, rooms
     * (ID 5, customer 11) and (ID 8, customer 12) give roomIds "5,8" and custIds "11,12", along
     * with the joined signs and names.
     */
    @Override
    public void onRoomsLoaded(List<RoomBean> result) {
        String returnId = "";
        String returnname = "";
        if (result == null) result = new ArrayList<>();
        roomIds = "";
        custIds = "";
        for (int i = 0; i < result.size(); i++) {
            RoomBean roomBean = result.get(i);
            if (roomBean == null) continue;
            roomIds += roomBean.getRoomID();
            custIds += roomBean.getCustID() + "";
            returnId += roomBean.getRoomSign();
            returnname += roomBean.getCustName();
            if (i != result.size() - 1) {
                roomIds += ",";
                custIds += ",";
                returnId += ",";
                returnname += ",";
            }
        }
        view.setUserText(returnId);
        view.setStartDateText(returnname);
    }

    @Override
    public void onUsersLoaded(List<UserNameBean> result) {
        view.showUserList(result);
    }

    /**
     * Customer IDs and names are joined with commas; the IDs replace the room text only when they
     * differ from custIds, so a list matching the current selection leaves that text alone.
     */
    @Override
    public void onStaffListLoaded(List<UserNameBean> result) {
        String returnId = "";
        String returnname = "";
        if (result == null) result = new ArrayList<>();
        for (int i = 0; i < result.size(); i++) {
            UserNameBean userNameBean = result.get(i);
            if (userNameBean == null) continue;
            returnId += userNameBean.getCustID();
            returnname += userNameBean.getCustName();
            if (i != result.size() - 1) {
                returnId += ",";
                returnname += ",";
            }
        }
        view.setStartDateText(returnname);
        if (!custIds.equals(returnId))
            view.setRoomText(returnId);
    }

    /**
     * Checks run in the order room, customer, start date, end date, and the first blank one shows
     * its message and stops the query.
     */
    @Override
    public void onQueryPayments(String startDate, String endDate) {
        if (CommonUtils.isBlank(roomIds)) {
            view.showMsg("请选择房屋");
            return;
        }
        if (CommonUtils.isBlank(custIds)) {
            view.showMsg("请选择客户");
            return;
        }
        if (CommonUtils.isBlank(startDate)) {
            view.showMsg("请选择开始时间");
            return;
        }
        if (CommonUtils.isBlank(endDate)) {
            view.showMsg("请选择结束时间");
            return;
        }
        view.loadHistory(roomIds, custIds, startDate, endDate);
    }

    @Override
    public void onHistoryLoaded(List<PaymentHistoryBean> result) {
        view.showHistoryList(result);
    }
}
