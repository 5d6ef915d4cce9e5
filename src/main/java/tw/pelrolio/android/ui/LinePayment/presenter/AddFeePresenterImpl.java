/*
 * Drives a fee-adding form by collecting room and customer IDs from the room lookup callbacks,
 * asking the view for fee standards for that selection, filling the form from the chosen standard
 * or fee item, and passing all collected IDs and inputs to the view to submit. The comma-joined
 * roomIds and custIds strings are shared by these steps. loadFeeStandards and onFeeSettingSaved
 * both stop with a message until both strings are non-blank, so a room callback has to run first.
 * The stored feeStandards list decides whether a single standard is applied at once or a list is
 * offered for choosing.
 */
package tw.pelrolio.android.ui.LinePayment.presenter;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Linepayment.RoomBean;
import tw.pelrolio.android.bean.Linepayment.UserNameBean;
import tw.pelrolio.android.bean.Report.ReportFeeStandardSettingBean;
import tw.pelrolio.android.bean.CoustInput.ReportServiceFeeProjectBean;
import tw.pelrolio.android.ui.LinePayment.contract.FeeSettingContract;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * 添加收费
 *
 */
public class AddFeePresenterImpl implements FeeSettingContract.FeeSettingPresenter {


    private FeeSettingContract.FeeSettingView view;
    /**
     * The last list from onFeeStandardsLoaded or onServiceProjectsLoaded, null until one of them
     * runs; its size decides between auto-applying one standard and showing a picker.
     */
    private List<ReportFeeStandardSettingBean> feeStandards;
    /**
     * The standard last applied by onFeeStandardLoaded; its StanID is submitted, or an empty
     * string while this is null.
     */
    private ReportFeeStandardSettingBean feeStandard;
    /**
     * Fee item from onServiceProjectLoaded; its CostID is submitted, or an empty string while this
     * is null.
     */
    private ReportServiceFeeProjectBean serviceFeeProject;
    private boolean manageFeesFlag;
    /**
     * Comma-joined IDs kept in the same order as roomIds, so the n-th customer belongs to the n-th
     * room; roomIds stays null until a room callback assigns it.
     */
    private String custIds;
    private String roomIds;

    public AddFeePresenterImpl(FeeSettingContract.FeeSettingView view) {
        this.view = view;
        // Starting custIds as an empty string lets onUsersLoaded call custIds.equals before any
        // room has been chosen.
        custIds = "";
    }

    @Override
    public void start() {
        view.initViews();
        initDates();
    }

    /**
     * Start is the current time and end is one second later, both as yyyy-MM-dd HH:mm:ss, so the
     * form opens with an end that follows its start.
     */
    private void initDates() {
        String startDate = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        String endDate = DateUtils.formatMillis(System.currentTimeMillis() + 1000, "yyyy-MM-dd HH:mm:ss");
        view.setStartDateText(startDate);
        view.setEndDateText(endDate);
        view.setStatusText(endDate);
    }

    @Override
    public void loadUsers(String type) {
        view.hideLoading();
        view.setRoomText("");
    }

    @Override
    public void loadRooms() {
        // A new room choice starts over: the earlier rooms and customers are dropped.
        roomIds = "";
        custIds = "";
        view.setRoomText("");
    }

    @Override
    public void loadProjects() {
        view.showLoading();
        view.showDatePicker();
    }

    /**
     * Rebuilds both ID strings from scratch and shows the joined room signs and customer names. A
     * null list counts as empty and clears both strings. For example, rooms (ID 5, customer 11)
     * and (ID 8, customer 12) give roomIds "5,8" and custIds "11,12".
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
        view.setProjectText(returnId);
        view.setTitleText(returnname);
    }

    /**
     * A blank key offers the whole result for picking. With a key, exactly one match replaces the
     * current selection with that single room and customer, several matches hide the loader and
     * show the list, and an empty or null result changes nothing.
     */
    @Override
    public void onRoomsLoadedFor(List<RoomBean> result, String key) {
        if (CommonUtils.isBlank(key)) {
            view.showRoomList(result);
        } else {
            if (result != null && result.size() == 1) {
                RoomBean roomBean = result.get(0);
                custIds = roomBean.getCustID() + "";
                roomIds = roomBean.getRoomID() + "";
                view.setProjectText(roomBean.getRoomSign());
            } else if (result != null && result.size() > 1) {
                view.hideLoading();
                view.showRoomList(result);
            }
        }
    }

    /**
     * Customer IDs and names are joined the same way as the rooms; the ID string replaces the room
     * text only when it differs from custIds, so a list matching the current selection leaves that
     * text alone.
     */
    @Override
    public void onUsersLoaded(List<UserNameBean> result) {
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
        view.setTitleText(returnname);
        if (!custIds.equals(returnId)) {
            view.setRoomText(returnId);
        }
    }

    @Override
    public void onStaffListLoaded(List<UserNameBean> result) {
        view.showUserList(result);
    }

    /**
     * Standards are looked up for the whole multi-room selection at once, which is why both ID
     * strings are required.
     */
    @Override
    public void loadFeeStandards() {
        if (CommonUtils.isBlank(roomIds) || CommonUtils.isBlank(custIds)) {
            view.showMsg("请选择房屋和客户");
            return;
        }
        view.loadFeeStandards(roomIds, custIds);
    }

    /**
     * Exactly one standard is applied immediately; with two or more nothing is applied until the
     * user picks through loadServiceProjects.
     */
    @Override
    public void onFeeStandardsLoaded(List<ReportFeeStandardSettingBean> result) {
        if (result == null) result = new ArrayList<>();
        feeStandards = result;
        if (feeStandards.size() == 0) {
            // With no standards, the fee item's cost ID is shown if a fee item has been chosen.
            if (serviceFeeProject != null) {
                view.setPayTypeText(serviceFeeProject.getCostID());
            }
        } else if (feeStandards.size() == 1) {
            onFeeStandardLoaded(result.get(0));
        }
    }

    /**
     * The picker opens only for two or more standards; with exactly one nothing happens because
     * that standard was already applied when the list arrived.
     */
    @Override
    public void loadServiceProjects() {
        if (feeStandards == null || feeStandards.size() == 0) {
            view.showMsg("没有标准可以选择");
        } else if (feeStandards.size() != 1) {
            view.showFeeStandardList(feeStandards);
        }
    }

    @Override
    public void onServiceProjectsLoaded(List<ReportFeeStandardSettingBean> result) {
        if (result == null) result = new ArrayList<>();
        feeStandards = result;
        if (result.size() == 0) {
            view.showMsg("没有标准可以选择");
        } else {
            Log.d("添加收费测试","004");
            if (feeStandards.size() == 1) {
                onFeeStandardLoaded(result.get(0));
            }
        }
    }

    /**
     * onFeeStandardLoaded(null) first blanks the standard fields and disables submit before the
     * new fee item is shown; feeStandard itself keeps its previous value because the null call
     * returns before assigning it.
     */
    @Override
    public void onServiceProjectLoaded(ReportServiceFeeProjectBean feeProject) {
        if (feeProject != null) {
            onFeeStandardLoaded(null);
            serviceFeeProject = feeProject;
            view.setUnitPriceText(feeProject.getCostName() + "(点击重选)");
            view.setRemarkText(feeProject.getCostID());
        }
    }

    /**
     * Every call resets the standard fields and disables submit, so passing null only clears the
     * form. The 点击重选 suffix is added only when feeStandards exists and its size is not one. Submit
     * is switched back on here only for the ManageFees formula.
     */
    @Override
    public void onFeeStandardLoaded(ReportFeeStandardSettingBean standard) {
        view.setDateText("");
        view.setPeriodText("");
        view.setOwnerText("");
        view.setAddressText("");
        view.setSubmitEnabled(false);
        if (standard == null) return;
        feeStandard = standard;
        boolean reSelect = feeStandards == null || feeStandards.size() == 1 ? false : true;
        view.setDateText(standard.getStanName() + (reSelect ? "(点击重选)" : ""));
        view.setPeriodText(standard.getStanFormulaName());
        view.setOwnerText(String.valueOf(standard.getChargeCycle()));
        String formula = standard.getStanFormula();
        if (ReportFeeStandardSettingBean.StanFormulaEnum.PriceAmount.toString().equals(formula)) {

        } else if (ReportFeeStandardSettingBean.StanFormulaEnum.ManageFees.toString().equals(formula)) {
            view.setAddressText("");
            view.setSubmitEnabled(true);
            manageFeesFlag = true;
        } else if (ReportFeeStandardSettingBean.StanFormulaEnum.Fixed.toString().equals(formula)) {
            view.setAreaText("");
            view.setDepositText("");
        } else if (ReportFeeStandardSettingBean.StanFormulaEnum.BuildAreaAmount.toString().equals(formula)) {
        }
    }

    /**
     * Room and customer are checked first, then the amount; a missing fee item or standard does
     * not block submission and is sent as an empty ID.
     */
    @Override
    public void onFeeSettingSaved(String status, String startDate, String endDate, String count, String amount, String depoist) {
        if (CommonUtils.isBlank(roomIds) || CommonUtils.isBlank(custIds)) {
            view.showMsg("请选择房屋和客户");
            return;
        }
        if (CommonUtils.isBlank(amount)) {
            view.showMsg("收费金额为空");
            return;
        }
        view.submitSettings(roomIds, custIds, serviceFeeProject == null ? "" : serviceFeeProject.getCostID(),
                feeStandard == null ? "" : feeStandard.getStanID(), status, startDate, endDate, count, amount, depoist);
    }

    public void onProjectSelected(String costName) {
        // The view receives the current comma-joined room and customer IDs together with the
        // chosen name.
        view.setFeeText(costName, roomIds, custIds);
    }

    /**
     * The amount is shown as entered with a " 元" suffix, e.g. "120" becomes "120 元".
     */
    @Override
    public void onRoomSelected(String amount) {
        view.setCountText(amount + " 元");
    }

}
