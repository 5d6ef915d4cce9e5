/*
 * Runs the screen that splits one fee into an old part and a new part, each with its own times,
 * date, amount and customer. handleIntent reads the customer and fee from the intent, normalises
 * the fee dates for the view's listeners and fills the form so the whole amount sits in the new
 * part. The chosen split way, one of three fixed options, decides which amount and customer fields
 * are editable. chooseCust records which part the next customer pick belongs to. submit accepts
 * the two amounts only when they add up exactly to the fee's debt, then passes everything to the
 * view.
 */
package tw.pelrolio.android.ui.ArrearsSearch.presenter;

import android.annotation.SuppressLint;
import android.content.Intent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.ArrearsSearch.ArrearsCustBean;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsDetailBean;
import tw.pelrolio.android.bean.Base.SelectBean;
import tw.pelrolio.android.ui.ArrearsSearch.contract.ArrearsPaymentContract;
import tw.pelrolio.android.util.CommonUtils;

public class ArrearsSplitPresenter implements ArrearsPaymentContract.ArrearsPaymentPresenter {

    private final ArrearsPaymentContract.ArrearsPaymentView view;
    private ArrearsDetailBean.FeesBean fee;
    private ArrearsCustBean oldCust, newCust;
    private String custId, custName;
    private SelectBean selectedWay;
    /**
     * Set by chooseCust: false sends the next applyCust result to the old part, true sends it to
     * the new part.
     */
    private boolean selectBigin = false;
    private final List<SelectBean> splitWays = new ArrayList<>();


    public ArrearsSplitPresenter(ArrearsPaymentContract.ArrearsPaymentView view) {
        this.view = view;
        // The ids are only stored; applyWay switches on the display names, so a renamed option
        // must also be renamed in its cases.
        splitWays.add(new SelectBean("0", "按时间拆分"));
        splitWays.add(new SelectBean("1", "按金额拆分"));
        splitWays.add(new SelectBean("2", "自定义拆分"));
        selectedWay = splitWays.get(0);
    }

    @Override
    public void handleIntent(Intent intent) {
        custId = intent.getStringExtra("mCustId");
        custName = intent.getStringExtra("mCustName");
        fee = (ArrearsDetailBean.FeesBean) intent.getSerializableExtra("mFeesBean");
        view.initActionBar();
        String beginDate = fee.getFeesStateDate();
        String endDate = fee.getFeesEndDate();
        // A date without a time part gains " 00:00:00", so the listeners always get a date-time
        // string; a value already containing a colon is kept as is.
        beginDate = beginDate.contains(":") ? beginDate : beginDate + " 00:00:00";
        endDate = endDate.contains(":") ? endDate : endDate + " 00:00:00";
        //初始化按键点击监听
        view.initListener(beginDate, endDate);
        fillFeeInfo();
    }

    @Override
    public void chooseWay() {
        view.showWayDialog(splitWays);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void applyWay(List<SelectBean> listBeans) {
        if (!CommonUtils.isListEmpty(listBeans)) {
            if (listBeans.size() != 0) {
                // Only the first selected way is used.
                selectedWay = listBeans.get(0);
                view.setTvWay(selectedWay.getName());
                switch (selectedWay.getName()) {
                    case "按时间拆分":
                        view.setEdAmountEnable(false);
                        view.setEdNewAmountEnable(false);
                        view.setTvUserEnable(false);
                        view.setTvNewUserEnable(false);
                        // Splitting by time locks both amounts and customers and moves the whole
                        // debt, formatted to two decimals, into the new part, leaving 0 in the old
                        // part. The amount split unlocks only the amounts, and the custom split
                        // unlocks the customers as well.
                        view.setEdAmount("0");
                        view.setEdNewAmount(String.format("%.2f", fee.getDebtsAmount()));
                        break;
                    case "按金额拆分":
                        view.setEdAmountEnable(true);
                        view.setEdNewAmountEnable(true);
                        view.setTvUserEnable(false);
                        view.setTvNewUserEnable(false);
                        break;
                    case "自定义拆分":
                        view.setEdAmountEnable(true);
                        view.setEdNewAmountEnable(true);
                        view.setTvUserEnable(true);
                        view.setTvNewUserEnable(true);
                        break;
                }
            }
        }
    }

    @Override
    public void chooseCust(boolean isNew) {
        selectBigin = isNew;
        view.toSelectCustActivity();
    }

    @Override
    public void applyCust(ArrearsCustBean cB) {
        if (!selectBigin) {
            oldCust = cB;
            view.setTvUser(oldCust.getCustName());
        } else {
            newCust = cB;
            view.setTvNewUser(newCust.getCustName());
        }
    }

    @Override
    public void submit(String paidBgTm, String paidEndTm, String paidDate, String paidAmount, String newBgTm, String newEndTm, String newDate, String newAmount) {
        // Blank or non-numeric input is reported to the user.
        double oAmount;
        double nAmount;
        try {
            oAmount = Double.parseDouble(paidAmount);
            nAmount = Double.parseDouble(newAmount);
        } catch (NumberFormatException e) {
            view.showMsg("请输入正确的金额");
            return;
        }
        //核对金额正确性
        if (BigDecimal.valueOf(oAmount).add(BigDecimal.valueOf(nAmount))
                .compareTo(BigDecimal.valueOf(fee.getDebtsAmount())) != 0) {
            // Reached whenever the sum differs from the debt, whether smaller or larger: with a
            // debt of 100, amounts 40 and 60 go through while 40 and 50 show this message.
            // BigDecimal.valueOf uses each double's shortest decimal form, so 0.1 plus 0.2 matches
            // a debt of 0.3.
            view.showMsg("拆分金额，不能大于费用金额");
        } else {
            // A part with no customer picked falls back to the customer id from the intent; the
            // times, dates and amounts are passed on as entered.
            view.toSubmit(String.valueOf(fee.getFeesID()),
                    oldCust == null ? custId : String.valueOf(oldCust.getCustID()),
                    paidDate,
                    paidAmount,
                    paidBgTm,
                    paidEndTm,
                    newCust == null ? custId : String.valueOf(newCust.getCustID()),
                    newDate,
                    newAmount,
                    newBgTm,
                    newEndTm

            );
        }
    }

    /**
     * 填充费用信息
     */
    @SuppressLint("DefaultLocale")
    private void fillFeeInfo() {
        // Starts the form in the time-split layout that matches the default way. Both parts show
        // the fee's own times and due date and the intent's customer name. The old part has amount
        // 0 and the new part the full debt, and none of these fields is editable.
        view.setTvFeeObjectText(fee.getCostName());
        view.setTvFeeDateText(fee.getFeesDueDate2());
        view.setTvFeeAmount(String.format("%.2f", fee.getDebtsAmount()));
        view.setTvWay(selectedWay.getName());
        view.setTvStartTime(fee.getFeesStateDate());
        view.setTvEndTime(fee.getFeesEndDate());
        view.setTvOughtTime(fee.getFeesDueDate2());
        view.setEdAmount("0");
        view.setEdAmountEnable(false);
        view.setTvUser(custName);
        view.setTvUserEnable(false);
        view.setTvNewStartTime(fee.getFeesStateDate());
        view.setTvNewEndTime(fee.getFeesEndDate());
        view.setTvNewOughtTime(fee.getFeesDueDate2());
        view.setEdNewAmount(String.format("%.2f", fee.getDebtsAmount()));
        view.setEdNewAmountEnable(false);
        view.setTvNewUser(custName);
        view.setTvNewUserEnable(false);
    }
}
