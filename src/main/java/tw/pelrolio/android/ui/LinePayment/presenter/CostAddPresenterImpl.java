/*
 * Runs the screen that adds one fee item for a room. The room arrives through onActivityResult,
 * start asks the view for that room's fee items, the first item shown becomes the selected cost,
 * and a valid month entry requests a fresh amount from the view. onActivityResult must run before
 * start because start reads room, and a cost must be chosen before the month count can change.
 * onSubmit stamps the cost and month count onto the last amount and hands it back to the view.
 */
package tw.pelrolio.android.ui.LinePayment.presenter;

import android.annotation.SuppressLint;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.ArrearsSearch.CostAmountBean;
import tw.pelrolio.android.bean.ArrearsSearch.CostBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.ui.LinePayment.contract.CostFeesContract;
import tw.pelrolio.android.util.CommonUtils;

public class CostAddPresenterImpl implements CostFeesContract.CostFeesPresenter {
    private CostFeesContract.CostFeesView view;
    private RoomSignBean room;
    /**
     * Month count, starting at 1; changeMonths and onInputChanged both refuse to set it below 1.
     */
    private int months;
    private CostBean cost;
    private CostAmountBean costAmount;

    public CostAddPresenterImpl(CostFeesContract.CostFeesView view) {
        this.view = view;
        months = 1;
    }

    @Override
    public void onActivityResult(Intent data) {
        room = data.getParcelableExtra("mRoomBean");
        view.initActionBar();
        view.initListener();
    }

    @Override public void start() {
        view.getCoust(room.getCustID(), room.getRoomID());
    }

    /**
     * When CommonUtils.isListEmpty reports the list empty, a new empty list is passed instead, so
     * the dialog always receives a list object.
     */
    @Override public void onCostsLoaded(List<CostBean> costs) {
        if (CommonUtils.isListEmpty(costs)) costs = new ArrayList<>();
        view.showCostDialog(costs);
    }

    /**
     * Only the first of the shown costs is used; an empty list leaves any earlier selection
     * unchanged.
     */
    @Override public void onCostsShown(List<CostBean> costs) {
        if (costs.size() == 0) return;
        this.cost = costs.get(0);
        view.setTvCostNameText(this.cost.getCostName());
        loadCostAmount();
    }

    /**
     * 按所选费项和月数获取费用金额
     */
    private void loadCostAmount() {
        view.getCostAmount(room.getCustID(), room.getRoomID(), cost.getCostID(), cost.getStanID(), String.valueOf(months));
    }

    @Override public void onCostAmountSelected(CostAmountBean costAmount) {
        this.costAmount = costAmount;
        view.setTvMonthAmountText(String.valueOf(this.costAmount.getMonthlyAmount()));
        view.setEdCostAmountText(String.valueOf(this.costAmount.getTotalAmount()));
    }

    /**
     * Adjusts the count by one and shows it. A decrease at 1 is refused with a message, so 3 goes
     * to 2 but 1 stays 1.
     */
    @Override public void changeMonths(boolean isAdd) {
        if (cost == null) {
            view.showMsg("请选择费项");
            return;
        }
        if (!isAdd && months == 1) {
            view.showMsg("至少缴纳一个月");
            return;
        }
        if (isAdd) months += 1;
        else months -= 1;
        view.setEdNumText(String.valueOf(months));
    }

    /**
     * The stored amount object itself is updated with the current cost and month count before it
     * is passed on.
     */
    @Override public void onSubmit() {
        if (costAmount == null) {
            view.showMsg("请先添加费用");
        } else {
            costAmount.setCostID(cost.getCostID());
            costAmount.setCostName(cost.getCostName());
            costAmount.setMouth(months);
            view.setAddFees(costAmount);
        }
    }

    /**
     * Blank input, "0", non-numbers and values below 1 all show the at-least-one-month message and
     * keep months unchanged. For example, "3" sets months to 3 and requests a new amount, while
     * "-2" or "abc" are rejected.
     */
    @Override @SuppressLint("DefaultLocale")
    public void onInputChanged(String s) {
        if (cost == null) {
            view.showMsg("请选择费项");
            return;
        }
        if (CommonUtils.isBlank(s) || s.equals("0")) {
            view.showMsg("至少缴纳一个月");
            return;
        }
        int parsed;
        try {
            parsed = Integer.parseInt(s);
        } catch (NumberFormatException e) {
            parsed = 0;
        }
        if (parsed < 1) {
            view.showMsg("至少缴纳一个月");
            return;
        }
        months = parsed;
        loadCostAmount();
    }

    /**
     * A typed amount overwrites the stored total, and blank input counts as 0.
     */
    @Override
    public void onCostNameSelected(String amount) {
        if (costAmount != null) {
            try {
                costAmount.setTotalAmount(Double.parseDouble(CommonUtils.isBlank(amount) ? "0" : amount));
            } catch (NumberFormatException e) {
                // Partial input such as "." keeps the previous amount until it becomes a number.
            }
        }
    }
}
